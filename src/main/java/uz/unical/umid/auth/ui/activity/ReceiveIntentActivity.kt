/*
 * Applies the app language from the view model and routes incoming intents to MainActivity. A geo
 * VIEW intent whose query holds "<lat>,<lng>" has the point stored in Variables.openLatLng before
 * MainActivity is started. Any other intent, or a failed parse, just starts MainActivity. The
 * language collector and the routing coroutine are both launched in lifecycleScope and run
 * concurrently, so neither waits for the other.
 */
package uz.unical.umid.auth.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.auth.R
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.network.utils.Constants

@AndroidEntryPoint
class ReceiveIntentActivity : Hilt_ReceiveIntentActivity() {

    private val viewModel: ActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receive_intent)


        lifecycleScope.launch {
            launch {
                lifecycleScope.launch {
                    // Each emitted language resets the default locale and this activity's
                    // resources to that language.
                    viewModel.appLanguage.collectLatest {
                        val locale = Locale(it.langCode)
                        Locale.setDefault(locale)
                        val config: Configuration = resources.configuration
                        config.setLocale(locale)
                        resources.updateConfiguration(config, resources.displayMetrics)
                        // Reread after the configuration update so the cached text is in the newly
                        // applied language.
                        Constants.unknownLocation =
                            getString(uz.unical.umid.core.R.string.unknown_location)
                    }
                }
            }

            launch {
                openMainActivity()
            }
        }
    }

    /**
     * Suspends only because of the delay before reopening MainActivity.
     */
    private suspend fun openMainActivity() {
        val intentData = intent.data

        // Only a VIEW intent with a "geo" URI is parsed; anything else opens MainActivity plainly.
        if (intentData == null || intent.action != Intent.ACTION_VIEW || intentData.scheme != "geo") {
            openActivity()
            return
        }

        val query = intentData.query

        if (query == null) {
            openActivity()
            return
        }

        // The coordinates are read from the query as "<lat>,<lng>", starting at the first digit
        // (or at a minus sign before it)
        var isFirst = true
        var firstIndex = 0

        // The first digit, or a minus sign before it, starts the latitude and the first comma after it splits off the
        // longitude, e.g. "q=41.3,69.2" gives 41.3 and 69.2.
        for (i in query.indices) {
            // A minus sign counts only when a digit follows, e.g. "q=-33.9,18.4" starts the
            // latitude at index 2.
            if (isFirst && (query[i] in '0'..'9' ||
                        (query[i] == '-' && i + 1 < query.length && query[i + 1] in '0'..'9'))) {
                isFirst = false
                firstIndex = i

            } else if (!isFirst && query[i] == ',') {
                if (firstIndex < i) {
                    try {
                        val mainIntent = Intent(applicationContext, MainActivity::class.java)

                        Variables.openLatLng =
                            LatLng(
                                query.substring(firstIndex, i).toDouble(),
                                query.substring(i + 1).toDouble()
                            )

                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

                        // openLatLng is already set here, so MainActivity is started without the
                        // clear-top flags.
                        if (Variables.isFirstMainActivity) {
                            openActivity()
                            return
                        }

                        delay(2000)

                        startActivity(mainIntent)
                        overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )
                        finish()

                    } catch (e: CancellationException) {
                        // Rethrown so that cancelling the coroutine during the delay does not
                        // start MainActivity.
                        throw e
                    } catch (e: Exception) {
                        e.printStackTrace()
                        openActivity()
                        return
                    }
                }
                // Only the first comma after the latitude start is used; the scan stops here
                // whatever the outcome.
                return
            }
        }
        // No "<lat>,<lng>" in the query (e.g. "q=Tashkent"): the app opens plainly.
        openActivity()
    }

    /**
     * Starts MainActivity without extra flags and finishes so this activity leaves the back stack.
     */
    private fun openActivity() {
        val mainIntent = Intent(applicationContext, MainActivity::class.java)
        startActivity(mainIntent)
        finish()
    }
}
