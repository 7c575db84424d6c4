/*
 * Converts lock cars between the stored LockCarEntity and the LockCar value object. It copies the
 * same eight fields in each direction, so a round trip keeps id, sn, mark, vin, status, photo,
 * geofence and secret.
 */
package com.valnovan.customer.mapper;

import com.valnovan.customer.data.source.db.entity.LockCarEntity;
import com.valnovan.customer.vo.LockCar;

public class LockCarMapper {

    /**
     * A null entity yields null rather than an empty LockCar; toEntity treats a null car the same
     * way.
     */
    public LockCar toCar(LockCarEntity entity){
        LockCar car = null;
        if(entity != null){
            car = new LockCar();
            car.setId(entity.id);
            car.setSn(entity.sn);
            car.setMark(entity.mark);
            car.setVin(entity.vin);
            car.setStatus(entity.status);
            car.setPhoto(entity.photo);
            car.setGeofence(entity.geofence);
            car.setSecret(entity.secret);
        }

        return car;
    }

    public LockCarEntity toEntity(LockCar car){
        LockCarEntity entity = null;
        if(car != null){
            entity = new LockCarEntity();
            entity.id = car.getId();
            entity.sn = car.getSn();
            entity.mark = car.getMark();
            entity.vin = car.getVin();
            entity.status = car.getStatus();
            entity.photo = car.getPhoto();
            entity.secret = car.getSecret();
            entity.geofence = car.getGeofence();
        }

        return entity;
    }
}
