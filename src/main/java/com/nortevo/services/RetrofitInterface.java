/*
 * Retrofit service declaring three GET requests, a forecast and air pollution data by coordinates
 * and a city search by name. Each request sends the API key as the appid query parameter and
 * returns a Call, which the caller must run with execute or enqueue. Paths are resolved against
 * the base URL of the Retrofit instance that creates the service.
 */
package com.nortevo.services;

import com.nortevo.models.CityData;
import com.nortevo.models.air_quality.PollutionData;
import com.nortevo.models.fivedayweather.WeatherData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitInterface {

    @GET("forecast?")
    Call<WeatherData> getWeatherData(@Query("lat") String LAT, @Query("lon") String LNG,  @Query("appid") String APPID) ;


     @GET("direct")
     Call<List<CityData>> getCityData(@Query("q") String query, @Query("limit") String limit,  @Query("appid") String APPID) ;

    @GET("air_pollution")
    Call<PollutionData> getPollutionData(@Query("lat") String LAT, @Query("lon") String LON,  @Query("appid") String APPID) ;

}
