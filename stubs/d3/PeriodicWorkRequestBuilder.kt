// Stand-in for AndroidX WorkManager's PeriodicWorkRequest.Builder (minified). The minified
// builder takes no worker class: its one caller schedules WeatherWorker, which is bound here.
package d3

import androidx.work.PeriodicWorkRequest
import com.nortevo.notifications.WeatherWorker
import java.util.concurrent.TimeUnit

class PeriodicWorkRequestBuilder(private val interval: Long, private val unit: TimeUnit) {
    fun build() = PeriodicWorkRequest(WeatherWorker::class.java, unit.toMillis(interval))
}
