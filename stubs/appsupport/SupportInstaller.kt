// Stand-in for the consent and support SDK's set-up: there is nothing to install.
package appsupport

import android.app.Application

object SupportInstaller {
    fun install(app: Application) {}
}
