/*
 * Retrofit endpoint that sends a GET to the full URL it is given and emits the answer as a
 * MyModel.
 */
package ru.lanlezo.deeplove.network;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

import ru.lanlezo.deeplove.model.MyModel;

public interface ICountryApi {

    @GET
    Observable<MyModel> getCountryCode(@Url String path);
}
