// Stand-in for the application class of the consent and support SDK: a plain Application.
package appsupport

import android.app.Application

open class SupportApplication : Application()
