package uz.unical.umid.domain.utils.smsReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Takes the SMS the retriever delivers and hands its code (the first run of 4 to 6 digits: 4 for
 * login, 6 for a card) to the listener.
 */
class SMSReceiver : BroadcastReceiver() {

    private var otpListener: ((String) -> Unit)? = null

    fun setOTPListener(listener: (String) -> Unit) {
        otpListener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        Regex("\\d{4,6}").find(message)?.value?.let { otpListener?.invoke(it) }
    }
}
