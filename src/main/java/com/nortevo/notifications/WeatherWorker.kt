/*
 * Runs as a coroutine WorkManager job that shows the saved city's weather as a notification.
 * doWork reads the city from ObjectStore and tries the cached five-day forecast before querying
 * the weather API through Retrofit. A network result is written back under
 * "last-stored-multiple-days" with a millisecond timestamp under "last-stored", which the next
 * run's freshness check reads. Both paths end in showNotification. It fills a custom RemoteViews
 * layout and posts it as an ongoing notification, unless the "notify_time" preference is under a
 * minute old.
 */
package com.nortevo.notifications

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.WeatherApi
import com.nortevo.activities.MainActivity
import com.nortevo.checker.thermometer.app.R
import com.nortevo.models.CityInfo
import com.nortevo.models.fivedayweather.ItemHourly
import com.nortevo.models.fivedayweather.WeatherData
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.ObjectStore
import java.util.Locale
import kotlin.math.abs

/**
 * Posts an ongoing weather notification for the stored city. Cached five-day data is used first
 * while it is at most an hour old, and the network is used when the cache gives no such forecast.
 */
class WeatherWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * These four fields are filled at the start of each doWork run and read later in the same run;
     * they stay null until doWork has run.
     */
    private var storage: ObjectStore? = null
    private var cityName: String? = null
    private var latitude: String? = null
    private var longitude: String? = null

    /**
     * Returns failure when city data is missing, when the cache is unusable and there is no
     * network, or when the HTTP response is unsuccessful. A successful response with a null body
     * still returns success, but shows nothing.
     */
    override suspend fun doWork(): Result {
        storage = ObjectStore(applicationContext)

        // Fetch city information
        val cityInfo: CityInfo? = storage?.get("city-info", CityInfo::class.java, null)
        cityName = cityInfo?.name
        latitude = cityInfo?.lat
        longitude = cityInfo?.lng

        // Validate city information
        if (cityName.isNullOrEmpty() || latitude.isNullOrEmpty() || longitude.isNullOrEmpty()) {
            return Result.failure()
        }

        Log.d("weatherWorker", "city: $cityName")

        // Try to get the stored weather data
        val storedWeatherData: WeatherData? = storage?.get("last-stored-multiple-days", WeatherData::class.java, null)

        // This stays null when no cache exists; otherwise the fresh data below is matched against
        // the same instant the cache was checked against.
        var currentTime: Long? = null
        if (storedWeatherData != null) {
            Log.d("weatherWorker", "Using stored weather data")

            // Forecast dt values are compared in seconds, so milliseconds are divided by 1000:
            // 123,456 ms becomes 123 s.
            currentTime = System.currentTimeMillis() / 1000L
            val relevantForecast = nearestForecast(storedWeatherData.list, currentTime)

            // nearestForecast returns null only for an empty list. "last-stored" is in milliseconds;
            // a cache older than one hour is fetched again, as the forecast screen does.
            val storedAt: Long = storage?.get("last-stored", Long::class.javaObjectType, 0L) ?: 0L
            // The cache is accepted only within 3,600,000 ms. Data stored 30 minutes ago
            // (1,800,000 ms) is shown; at 61 minutes (3,660,000 ms) the cache is refetched.
            if (relevantForecast != null && System.currentTimeMillis() - storedAt <= 60 * 60 * 1000L) {
                showNotification(applicationContext, relevantForecast, cityName!!)
                return Result.success()
            } else {
                Log.d("weatherWorker", "No relevant forecast found, fetching from network")
            }
        } else {
            Log.d("weatherWorker", "No stored weather data found, fetching from network")
        }

        // If no stored data or no relevant forecast was found, fetch from network
        if (!hasInternetConnection()) {
            Log.d("weatherWorker", "No internet connection")
            return Result.failure()
        }

        // A new client is built on every run; the trailing "/" is added because Retrofit requires
        // a base URL ending in a slash.
        val weatherApi = Retrofit.Builder()
            .baseUrl(com.nortevo.services.ApiConfig.baseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WeatherApi::class.java)

        // With a Response return type, HTTP error codes arrive as an unsuccessful Response rather
        // than as an exception, and are handled by the isSuccessful check below.
        val weatherDataResponse: Response<WeatherData> = weatherApi
            .getForecast(lat = latitude!!, lon = longitude!!, apikey = "YOUR_OPENWEATHERMAP_API_KEY")

        Log.d("weatherWorker", "doWork: ${weatherDataResponse.body()}")

        if (weatherDataResponse.isSuccessful) {
            val weatherData = weatherDataResponse.body()

            if (weatherData != null) {
                // Store the weather data and the current time
                storage?.put(weatherData, "last-stored-multiple-days")
                storage?.put(System.currentTimeMillis(), "last-stored")

                val relevantForecast = nearestForecast(weatherData.list, currentTime ?: (System.currentTimeMillis() / 1000L))
                val forecastToShow = relevantForecast ?: weatherData.list[0] // Fallback to the first forecast if none found

                showNotification(applicationContext, forecastToShow, cityName!!)
            }

            return Result.success()
        }

        Log.d("weatherWorker", "failed: failed")
        return Result.failure()
    }

    /**
     * Only the active network's transport type is checked. A network over any transport other than
     * Wi-Fi, cellular or Ethernet counts as offline.
     */
    private fun hasInternetConnection(): Boolean {
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            ?: return false
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    // Forecast whose timestamp is closest to timeNow, or null for an empty list
    private fun nearestForecast(forecasts: List<ItemHourly>, timeNow: Long): ItemHourly? {
        // The starting value of closestDiff never matters, because the first element is taken
        // through nearest == null. Strict > keeps the earlier entry on ties: for timeNow 1000 and
        // dt values 900 and 1100, both diffs are 100, so 900 wins.
        var nearest: ItemHourly? = null
        var closestDiff = 0L

        for (forecast in forecasts) {
            val diff = abs(forecast.dt - timeNow)
            if (nearest == null || closestDiff > diff) {
                closestDiff = diff
                nearest = forecast
            }
        }

        return nearest
    }

    /**
     * This function is public and takes any context, so it can post the notification outside
     * doWork.
     */
    fun showNotification(context: Context, currentWeather: ItemHourly, cityName: String) {
        var condition = com.bumptech.glide.WeatherConditionText.conditionText(context, currentWeather.weather[0].main)
        // An empty result means conditionText had no text for this "main" value. The API
        // description is used instead, with its first letter upper-cased in the default locale:
        // "light rain" becomes "Light rain".
        if (condition == "") {
            val weatherCondition = currentWeather.weather[0].description

            condition = if (!weatherCondition.isNullOrEmpty()) {
                val firstChar = weatherCondition.substring(0, 1).uppercase(Locale.getDefault())
                firstChar + weatherCondition.substring(1)
            } else {
                "" // Return an empty string if the description is null or empty
            }
        }

        val prefs = context.getSharedPreferences(
            "com.tr.mobital.thermometerprefs",
            Context.MODE_PRIVATE
        )

        // A default of 0 lets the first post through when the key was never written. While less
        // than 60,000 ms have passed since the stored time, the whole method does nothing.
        val notificationTime = prefs.getLong("notify_time", 0)
        if (System.currentTimeMillis() - notificationTime > 60 * 1000) {
            // main.temp is treated as Kelvin. Any UNIT_TYPE other than "C", including a missing
            // one that defaults to "C" only when absent, gives Fahrenheit.
            val temp = if (prefs.getString("UNIT_TYPE", "C") == "C") {
                // toInt truncates toward zero: 293.65 K gives 20.5, shown as "20°C". The
                // Fahrenheit branch gives 68.9, shown as "68°F".
                val celsiusTemp = (currentWeather.main.temp - 273.15).toInt()
                "${celsiusTemp}°C"
            } else {
                val fahrenheitTemp = ((currentWeather.main.temp - 273.15) * 9 / 5 + 32).toInt()
                "${fahrenheitTemp}°F"
            }

            val remoteViews =
                RemoteViews(context.packageName, R.layout.layout_custom_notification)
            remoteViews.setTextViewText(R.id.conditionTv, condition)
            remoteViews.setTextViewText(R.id.cityTv, cityName)
            remoteViews.setTextViewText(R.id.tempTv, temp)

            // Codes are matched by substring in branch order, and the first match wins. A null
            // icon keeps clouds, and a non-null code matching no branch gets fog_day. For example,
            // "10n" passes the 01, 02, 03/04 and 09 checks and gets rain.
            fun weatherImg(): Int {
                val weatherIcon = currentWeather.weather[0].icon
                var icon = R.drawable.clouds

                if(weatherIcon!= null) {
                    if (weatherIcon.contains("01")) {
                        icon = R.drawable.sun
                    } else if (weatherIcon.contains("02")) {
                        icon = R.drawable.partly_cloudy_day
                    } else if (weatherIcon.contains("03") || weatherIcon.contains("04")) {
                        icon = R.drawable.clouds
                    } else if (weatherIcon.contains("09")) {
                        icon = R.drawable.little_rain
                    } else if (weatherIcon.contains("10")) {
                        icon = R.drawable.rain
                    } else if (weatherIcon.contains("11")) {
                        icon = R.drawable.storm
                    } else if (weatherIcon.contains("13")) {
                        icon = R.drawable.snow
                    } else {
                        icon = R.drawable.fog_day
                    }
                }
                return icon
            }

            remoteViews.setImageViewResource(
                R.id.weatherImg,
                weatherImg()
            )

            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK is required to start an activity from a non-activity context. Combined with
            // CLEAR_TASK, it replaces any existing task, so a tap opens a fresh MainActivity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Request code 0 with UPDATE_CURRENT reuses one PendingIntent across runs. An explicit
            // mutability flag is required on Android 12 and later.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // setOngoing keeps the user from swiping the notification away. On Android 8 and later
            // it appears only if a channel with id "weather_channel" exists.
            val notification: Notification =
                NotificationCompat.Builder(context, "weather_channel")
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                    .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomContentView(remoteViews)
                    .setOngoing(true)
                    .setContentIntent(pendingIntent)
                    .build()

            val notificationManagerCompat =
                NotificationManagerCompat.from(context)

            // Without the permission the notification is silently dropped, and doWork still
            // reports success.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                // The fixed null tag and id 101 make each post replace the previous weather
                // notification instead of stacking.
                notificationManagerCompat.notify(
                    null,
                    101, notification
                )
            }
        }
    }
}
