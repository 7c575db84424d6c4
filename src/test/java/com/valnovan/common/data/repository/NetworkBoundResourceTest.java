/*
 * Tests for NetworkBoundResource under Robolectric, with a direct executor so saving and posting
 * happen synchronously on the test thread. resource() builds a subclass whose database is one
 * shared MutableLiveData and whose network call is another that each test completes by hand. The
 * subclass also records saved items and failure callbacks. observe() collects every emitted
 * Resource, and each test checks the last one.
 */
package com.valnovan.common.data.repository;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valnovan.common.AppExecutors;
import com.valnovan.common.data.source.network.ApiResponse;
import com.valnovan.common.vo.Resource;
import com.valnovan.common.vo.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkBoundResourceTest {
    /**
     * Runs each task inline, which lets assertions follow setValue without any waiting.
     */
    private final Executor direct = Runnable::run;
    private final MutableLiveData<String> db = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<String>> call = new MutableLiveData<>();
    private final List<String> saved = new ArrayList<>();
    private int failures;

    private LiveData<Resource<String>> resource(boolean fetch) {
        return new NetworkBoundResource<String, String>(new AppExecutors(direct, direct)) {
            @Override
            protected void saveCallResult(String item) {
                saved.add(item);
                // Writing into db after saving is what lets the saved value reach observers as
                // success.
                db.setValue(item);
            }

            @Override
            protected boolean shouldFetch(String data) {
                // Fixed per test, so one test takes the no-fetch path and the others the fetch
                // path.
                return fetch;
            }

            @Override
            protected LiveData<String> loadFromDb() {
                return db;
            }

            @Override
            protected LiveData<ApiResponse<String>> createCall() {
                return call;
            }

            @Override
            protected void onFetchFailed() {
                failures++;
            }
        }.asLiveData();
    }

    private List<Resource<String>> observe(LiveData<Resource<String>> live) {
        List<Resource<String>> values = new ArrayList<>();
        // observeForever needs no lifecycle owner and keeps the collecting observer attached for
        // the whole test.
        live.observeForever(values::add);
        return values;
    }

    @Test
    public void servesCacheWhenNoFetchIsNeeded() {
        db.setValue("cached");
        List<Resource<String>> values = observe(resource(false));
        // With fetch false, the cached value comes straight through as success, and nothing is
        // saved.
        assertEquals(Resource.success("cached"), last(values));
        assertNull(call.getValue());
        assertEquals(0, saved.size());
    }

    @Test
    public void savesAndReReadsOnSuccess() {
        db.setValue("old");
        List<Resource<String>> values = observe(resource(true));
        // While the call is pending, the cached value is offered as loading.
        assertEquals(Resource.loading("old"), last(values));
        call.setValue(new ApiResponse<>(Response.success("new"), null));
        assertEquals("new", saved.get(0));
        assertEquals(Resource.success("new"), last(values));
        assertEquals(0, failures);
    }

    @Test
    public void keepsCacheWithTheParsedErrorOnFailure() {
        db.setValue("old");
        List<Resource<String>> values = observe(resource(true));
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"),
                "{\"status\":501,\"message\":\"验证码错误\"}");
        // The error body is parsed through this Retrofit instance's Gson converter into a message
        // and status, while the cached "old" stays as data and nothing is saved.
        call.setValue(new ApiResponse<>(Response.<String>error(400, body), retrofit));
        Resource<String> result = last(values);
        assertEquals(Status.ERROR, result.status);
        assertEquals("old", result.data);
        assertEquals("验证码错误", result.message);
        assertEquals(501, result.error.getStatus());
        assertEquals(1, failures);
        assertEquals(0, saved.size());
    }

    private static Resource<String> last(List<Resource<String>> values) {
        // Assumes at least one emission; an empty list throws IndexOutOfBoundsException.
        return values.get(values.size() - 1);
    }
}
