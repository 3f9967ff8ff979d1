package q0

import android.content.Context
import androidx.work.WorkManager

/**
 * Cancels scheduled work by tag: N_2.a.a(context).a(tag).
 */
class N_2 {
    class Scheduler {
        fun a(context: Context) = Canceller(WorkManager.getInstance(context))
    }

    class Canceller(private val workManager: WorkManager) {
        fun a(tag: String) {
            workManager.cancelAllWorkByTag(tag)
        }
    }

    companion object {
        val a = Scheduler()
    }
}
