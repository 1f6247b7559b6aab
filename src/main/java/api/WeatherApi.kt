/*
 * Retrofit service. getForecast suspends and returns the raw Response, so callers can check the
 * HTTP status before reading WeatherData.
 */
package api

import com.nortevo.models.fivedayweather.WeatherData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The forecast call of the weather web API, relative to its root. */
interface WeatherApi {
    @GET("data/2.5/forecast")
    suspend fun getForecast(
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("appid") apikey: String
    ): Response<WeatherData>
}
