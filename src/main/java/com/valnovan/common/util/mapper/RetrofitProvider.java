/*
 * Copies a User into a UserEntity row and back, field by field, and each method returns null for
 * null input. Roles are flattened to their names, each followed by a comma, and split back into
 * objects built with new Role(name).
 */
package com.valnovan.common.util.mapper;

import com.valnovan.common.data.source.db.entity.UserEntity;
import com.valnovan.common.vo.Role;
import com.valnovan.common.vo.User;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 用户与数据库记录之间的转换。Roles are stored joined as "A,B,".
 */
public class RetrofitProvider {

    @Inject
    public RetrofitProvider() {
    }

    public UserEntity toEntity(User user) {
        UserEntity entity = null;
        if (user != null) {
            entity = new UserEntity();
            entity.id = user.getId();
            entity.name = user.getName();
            entity.phone = user.getPhone();
            entity.enabled = user.isEnabled();
            entity.locked = user.isLocked();
            entity.certification = user.getCertification();
            StringBuilder roles = new StringBuilder();
            if (user.getRoles() != null) {
                for (Role role : user.getRoles()) {
                    // Each name gets a trailing comma, so roles A and B become "A,B,", and no
                    // roles gives the empty string.
                    roles.append(role.getName()).append(",");
                }
            }
            entity.roles = roles.toString();
            entity.access_token = user.getAccess_token();
            entity.refresh_token = user.getRefresh_token();
            entity.token_type = user.getToken_type();
            entity.expires_in = user.getExpires_in();
            entity.scope = user.getScope();
        }
        return entity;
    }

    public User toUser(UserEntity entity) {
        User user = null;
        if (entity != null) {
            user = new User();
            user.setId(entity.id);
            user.setName(entity.name);
            user.setPhone(entity.phone);
            user.setEnabled(entity.enabled);
            user.setLocked(entity.locked);
            user.setCertification(entity.certification);
            List<Role> roles = new ArrayList<>();
            if (entity.roles != null) {
                // split drops trailing empty strings and the isEmpty check skips inner ones, so
                // "A,,B," yields A and B.
                for (String name : entity.roles.split(",")) {
                    if (!name.isEmpty()) {
                        roles.add(new Role(name));
                    }
                }
            }
            // Always a list, empty rather than null when no roles are stored.
            user.setRoles(roles);
            user.setAccess_token(entity.access_token);
            user.setRefresh_token(entity.refresh_token);
            user.setToken_type(entity.token_type);
            user.setExpires_in(entity.expires_in);
            user.setScope(entity.scope);
        }
        return user;
    }
}
