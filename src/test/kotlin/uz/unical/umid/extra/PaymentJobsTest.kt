/*
 * Drives the balance, promo-code and card flows through the whole app, starting from a signed-in
 * `AppStart`. `paymentTypes` is each test's entry point: it seeds cards on the server through the
 * stub routes, opens Payment methods, and returns the card ids. `marks` reads the checker tint of
 * every card row and of the cash row into a map, and `shows` waits until that map matches exactly.
 * `reopen` forces a fresh fetch, so the tests can tell whether a change was stored on the server.
 * `toastFree` waits out the app's error-toast guard and clears `ShadowToast`, so the next `toast`
 * wait can only match a new toast. Every test ends with `app.close()`.
 */
package uz.unical.umid.extra

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import uz.unical.umid.core.utils.Config
import uz.unical.umid.domain.utils.ktx.isErrorToastShown
import uz.unical.umid.extra.ui.dialogs.DeleteCardDialog
import uz.unical.umid.extra.ui.payment_method.CardVerificationScreen
import uz.unical.umid.extra.ui.payment_method.PaymentTypesScreen
import uz.unical.umid.navigation.Direction
import uz.unical.umid.network.utils.Constants
import uz.unical.umid.start.AppStart
import java.net.HttpURLConnection
import java.net.URL

/** Balance, transactions, promo code and cards, run from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {

    /**
     * `optString` returns an empty string when the reply has no `otp` field. The refusal test
     * relies on this to prove no code was issued.
     */
    private fun otp(query: String) = AppStart.stub("GET", "stub/otp?$query").optString("otp")
    /**
     * The `!!` makes a missing view fail at once rather than later with a less clear error.
     */
    private fun Fragment.find(id: Int): View = requireView().findViewById<View>(id)!!
    private fun Fragment.text(id: Int) = (find(id) as TextView).text.toString()
    /**
     * Appends one character at a time, so any text watcher, such as the input masks, runs once per
     * keystroke. `setText` would hand the watcher the whole string at once.
     */
    private fun EditText.type(keys: String) = keys.forEach { text.append(it) }

    /** Signed in from the start, [cards] (number to isMain) put on the server, then Payment methods; ids of the cards. */
    private fun paymentTypes(phone: String, vararg cards: Pair<String, Boolean>): Pair<AppStart, List<String>> {
        val app = AppStart().signedIn(phone)
        // Each card is posted with the phone number, its digits and its `isMain` flag. The
        // returned `_id` is kept so a test can delete the card behind the app's back.
        val ids = cards.map { (n, main) -> AppStart.stub("POST", "stub/cards", """{"phoneNumber":"$phone","number":"$n","isMain":$main}""").getString("_id") }
        app.activity.navigate(Direction.PaymentMethod, null)
        // The test waits for the screen to be shown, not just navigated to, so its views exist
        // when the caller reads them.
        app.waitUntil(what = "payment types") { app.shown is PaymentTypesScreen }
        return app to ids
    }

    /**
     * A checker counts as marked only when its tint's default colour equals `Config.primaryColor`.
     * A missing tint list counts as unmarked.
     */
    private fun View.marked() = (this as ImageView).imageTintList?.defaultColor == context.getColor(Config.primaryColor)

    /** The rows of Payment methods: a card's last four digits (or "cash") to whether it is marked as the main one. */
    private fun AppStart.marks(): Map<String, Boolean> {
        val root = shown!!.requireView()
        val rv = root.findViewById<RecyclerView>(R.id.recycler)!!
        // Rows are keyed by the last four characters of `card_name`. A row not yet laid out
        // becomes "unlaid i" to false, so the map cannot equal an expected one and `shows` keeps
        // waiting. For example, cards 1111 (main) and 2222 give {1111=true, 2222=false,
        // cash=false}.
        return (0 until (rv.adapter?.itemCount ?: 0)).associate { i ->
            val row = rv.findViewHolderForAdapterPosition(i)?.itemView ?: return@associate "unlaid $i" to false
            row.findViewById<TextView>(R.id.card_name)!!.text.takeLast(4).toString() to row.findViewById<View>(R.id.checker)!!.marked()
        } + ("cash" to root.findViewById<View>(R.id.cash)!!.findViewById<View>(R.id.checker)!!.marked())
    }

    /**
     * The match must be exact, so an extra, missing or still-unlaid row keeps the wait going until
     * the list settles.
     */
    private fun AppStart.shows(vararg marks: Pair<String, Boolean>) =
        waitUntil(what = "rows ${marks.toList()}") { shown is PaymentTypesScreen && marks() == mapOf(*marks) }

    /**
     * This takes the first row whose card name ends with the given digits. It throws if no row
     * matches, or if any holder has not been laid out.
     */
    private fun AppStart.row(last4: String): View {
        val rv = find<RecyclerView>(R.id.recycler)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.card_name)!!.text.endsWith(last4) }
    }

    /** Payment methods opened again: the list as the server has it now. */
    private fun AppStart.reopen() {
        // The screen must be a different `PaymentTypesScreen` instance, not the one already
        // showing, so the check proves a fresh screen and a fresh list.
        val before = shown
        activity.navigate(Direction.PaymentMethod, null)
        waitUntil(what = "payment types again") { shown is PaymentTypesScreen && shown !== before }
    }

    private fun AppStart.deleteDialog(): DeleteCardDialog {
        // The dialog is found by its tag and only counts once its view exists, so its children can
        // be looked up straight away.
        waitUntil(what = "the delete dialog") { (shown!!.childFragmentManager.findFragmentByTag("DeleteCardDialog") as? DeleteCardDialog)?.view != null }
        return shown!!.childFragmentManager.findFragmentByTag("DeleteCardDialog") as DeleteCardDialog
    }

    /** Payment methods → Add card, [number] and [expiry] typed key by key. */
    private fun AppStart.addCard(number: String, expiry: String) {
        // These three steps assume Payment methods is showing and leave the test on the add-card
        // screen with both fields filled.
        tap(find(R.id.add_card_tv))
        waitUntil(what = "add card") { destination == R.id.addCardScreen }
        find<EditText>(R.id.card_number_input).type(number)
        find<EditText>(R.id.card_expire_date_input).type(expiry)
    }

    /** Add: its ShimmerButton hands the click to the button inside, which takes the touch. */
    private fun AppStart.tapAdd() = tap(find<ViewGroup>(R.id.add_btn).getChildAt(0))

    /**
     * This compares only the latest toast's text, so call `toastFree` first to keep an older toast
     * with the same text from matching.
     */
    private fun AppStart.toast(text: String) = waitUntil(what = "toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /** The one-error-toast-in-3-s guard has let go (it counts real time). */
    private fun AppStart.toastFree() { waitUntil(what = "the toast guard") { !isErrorToastShown }; ShadowToast.reset() }

    /**
     * Returns null until a child dialog of the given type has a view. The callers poll it inside
     * `waitUntil`.
     */
    private fun dialog(parent: Fragment, type: Class<out DialogFragment>) =
        parent.childFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.view != null }

    @Test
    fun promoCodeCreditsTheBalanceAndAddsATransaction() {
        // A fresh phone with no cards, so the balance and the transaction list start empty.
        val (app) = paymentTypes("+998915000001")
        app.waitUntil(what = "the balance") { (app.shown as Fragment).text(R.id.tv_balance).isNotEmpty() }
        val screen = app.shown as PaymentTypesScreen
        assertTrue(screen.text(R.id.tv_balance), screen.text(R.id.tv_balance).startsWith("0"))
        screen.find(R.id.tv_balance_transactions).performClick()
        app.waitUntil(what = "transactions") { dialog(screen, uz.unical.umid.extra.ui.dialogs.BalanceTransactionsDialog::class.java) != null }
        val transactions = dialog(screen, uz.unical.umid.extra.ui.dialogs.BalanceTransactionsDialog::class.java)!!
        transactions.find(R.id.btn_add_promocode).performClick()
        app.waitUntil(what = "promo dialog") { dialog(transactions, uz.unical.umid.extra.ui.dialogs.AddPromocodeDialog::class.java) != null }
        val promo = dialog(transactions, uz.unical.umid.extra.ui.dialogs.AddPromocodeDialog::class.java)!!
        val code = promo.find(R.id.et_promocode) as EditText
        val add = promo.find(R.id.btn_add)
        // A code of only spaces must leave Add disabled.
        code.setText("   ")
        assertFalse(add.isEnabled)
        code.setText("NOPE")
        app.tap(add)
        app.waitUntil(what = "unknown code message") { promo.text(R.id.tv_info) == "Promo code not found" }
        code.setText("welcome10")
        // The first tap with a valid code only shows its details in `tv_info`. The next tap
        // applies it, which the following wait checks through the new balance and a single
        // transaction row.
        app.tap(add)
        app.waitUntil(what = "credit") { promo.text(R.id.tv_info).contains("10") }
        app.tap(add)
        app.waitUntil(what = "new balance and list") {
            transactions.text(R.id.tv_balance).startsWith("10") && ((transactions.find(R.id.rv_transactions) as RecyclerView).adapter?.itemCount ?: 0) == 1
        }
        // The bonus row shows the amount formatted with the currency.
        val rows = transactions.find(R.id.rv_transactions) as RecyclerView
        // Waits for the first holder to be laid out before reading its amount; `itemCount` alone
        // does not guarantee a bound row.
        app.waitUntil(what = "the amount") { rows.findViewHolderForAdapterPosition(0) != null }
        assertEquals("10,000 UZS", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.amount)!!.text.toString())
        app.close()
    }

    @Test
    fun cardsFromTheServerMainCashAndDelete() {
        // Two seeded cards, with the first one marked main on the server.
        val (app) = paymentTypes("+998915000002", "8600111122221111" to true, "8600333344442222" to false)
        app.shows("1111" to true, "2222" to false, "cash" to false)
        // Tapping a card that is not main makes it the marked one, and `reopen` then shows that
        // the server kept the change.
        app.tap(app.row("2222"))
        app.shows("1111" to false, "2222" to true, "cash" to false)
        app.reopen()
        app.shows("1111" to false, "2222" to true, "cash" to false)
        // Choosing cash clears the marks on both cards.
        app.tap(app.find(R.id.cash))
        app.shows("1111" to false, "2222" to false, "cash" to true)
        // A long press opens the delete dialog. After the deletion only 2222 and cash remain, with
        // cash still chosen, both now and after a refetch.
        app.row("1111").performLongClick()
        app.tap(app.deleteDialog().find(R.id.delete_layout))
        app.shows("2222" to false, "cash" to true)
        app.reopen()
        app.shows("2222" to false, "cash" to true)
        app.close()
    }

    /** Tapping the main card offers delete only; deleting the chosen card falls back to cash; long press "use to pay"; a refused choice reverts. */
    @Test
    fun cardRulesDeleteFallbackUseToPayAndRevert() {
        // Three seeded cards; `ids` is kept so the third can be removed on the server directly.
        val (app, ids) = paymentTypes("+998915000003", "8600111122221111" to true, "8600333344442222" to false, "8600555566663333" to false)
        app.shows("1111" to true, "2222" to false, "3333" to false, "cash" to false)
        app.tap(app.row("1111"))
        val main = app.deleteDialog()
        // For the main card, the set-main entry does nothing, and the dialog stays added.
        app.tap(main.find(R.id.set_main_card_layout))
        assertTrue(main.isAdded)
        // Deleting the card that is currently chosen moves the mark to cash.
        app.tap(main.find(R.id.delete_layout))
        app.shows("2222" to false, "3333" to false, "cash" to true)
        app.row("2222").performLongClick()
        val other = app.deleteDialog()
        // For a card that is not main, the set-main entry reads "Use to pay", and tapping it marks
        // that card.
        assertEquals("Use to pay", other.text(R.id.set_main_tv))
        app.tap(other.find(R.id.set_main_card_layout))
        app.shows("2222" to true, "3333" to false, "cash" to false)
        // The third card goes on another device; choosing it here is refused and the marks go back.
        (URL(AppStart.stubUrl + "card/" + ids[2]).openConnection() as HttpURLConnection).run {
            // The deletion uses the same bearer token as the app and must return 200, so the app
            // still lists a card that the server no longer has.
            requestMethod = "DELETE"; setRequestProperty("Authorization", "Bearer ${Constants.TOKEN}"); assertEquals(200, responseCode)
        }
        // The guard is cleared before the tap, so the "Card not found" toast below must come from
        // this choice.
        app.toastFree()
        app.tap(app.row("3333"))
        app.toast("Card not found")
        // The marks go back; the list may already have been fetched again without the card.
        app.waitUntil(what = "marks back") { app.marks().let { it["2222"] == true && it["cash"] == false && it["3333"] != true } }
        app.reopen()
        app.shows("2222" to true, "cash" to false)
        app.close()
    }

    @Test
    fun addCardMasksTheFieldsAndOpensVerification() {
        val (app) = paymentTypes("+998915000004")
        // The digits are typed raw, and the masks must group the number in fours and insert the
        // slash into the expiry.
        app.addCard("8600777788884444", "0729")
        assertEquals("8600 7777 8888 4444", app.find<EditText>(R.id.card_number_input).text.toString())
        assertEquals("07/29", app.find<EditText>(R.id.card_expire_date_input).text.toString())
        app.tapAdd()
        app.waitUntil(what = "verification") { app.destination == R.id.cardVerificationScreen }
        // The verification screen receives the number in its formatted form.
        assertEquals("8600 7777 8888 4444", (app.shown as CardVerificationScreen).args.cardNumber)
        // The server issued a six-digit code for the number without spaces.
        assertEquals(6, otp("cardNumber=8600777788884444").length)
        app.close()
    }

    /** Too long a number is cut by the mask; 15 digits, month 13 and month "1a" are refused before any request. */
    @Test
    fun addCardRefusesShortNumbersAndBadMonthsBeforeSending() {
        val (app) = paymentTypes("+998915000005")
        // A 15-digit number with a valid expiry; it must be refused with a toast.
        app.addCard("860099990000555", "1228")
        app.toastFree()
        app.tapAdd()
        app.toast("Unknown error")
        val number = app.find<EditText>(R.id.card_number_input)
        val expiry = app.find<EditText>(R.id.card_expire_date_input)
        number.setText("")
        // Seventeen typed digits are cut to sixteen by the mask.
        number.type("86009999000055557")
        assertEquals("8600 9999 0000 5555", number.text.toString())
        expiry.setText("")
        // Month 13 is refused the same way.
        expiry.type("1328")
        app.toastFree()
        app.tapAdd()
        app.toast("Unknown error")
        // A pasted month with a letter is refused too, and clearing an empty field again keeps the screen.
        expiry.setText("1a/28")
        app.toastFree()
        app.tapAdd()
        app.toast("Unknown error")
        // Clearing an already empty field a second time must not leave the add-card screen.
        expiry.setText("")
        expiry.setText("")
        assertEquals(R.id.addCardScreen, app.destination)
        // Both lookups must be empty, so no code was issued for either number and no request was
        // sent.
        assertEquals("", otp("cardNumber=8600999900005555") + otp("cardNumber=860099990000555"))
        app.close()
    }

    @Test
    fun verifyCardWithTheRightCodeAddsItToTheList() {
        val (app) = paymentTypes("+998915000006")
        app.addCard("8600121234345656", "1130")
        app.tapAdd()
        app.waitUntil(what = "verification") { app.destination == R.id.cardVerificationScreen }
        // Verify is never tapped: entering the full code alone must verify the card. The new card
        // then appears unmarked, with cash still chosen.
        app.find<EditText>(R.id.et_otp).setText(otp("cardNumber=8600121234345656"))
        app.shows("5656" to false, "cash" to true)
        app.close()
    }

    /** A short code is refused before sending, a wrong one shows the server's error, then the SMS code fills in and verifies. */
    @Test
    fun verifyCardRefusesWrongCodesAndTakesTheSmsCode() {
        val (app) = paymentTypes("+998915000007")
        app.addCard("8600343456567878", "0531")
        app.tapAdd()
        app.waitUntil(what = "verification") { app.destination == R.id.cardVerificationScreen }
        val code = otp("cardNumber=8600343456567878")
        val field = app.find<EditText>(R.id.et_otp)
        // A five-digit code followed by a Verify tap is refused locally with the generic toast.
        field.setText("12345")
        app.toastFree()
        app.tap(app.find(R.id.verify_btn))
        app.toast("Unknown error")
        app.toastFree()
        // The wrong code is chosen so that it can never equal the real one. The server's message
        // is shown, and the test stays on verification.
        field.setText(if (code == "111111") "222222" else "111111")
        app.toast("Wrong sms code")
        assertEquals(R.id.cardVerificationScreen, app.destination)
        val ctx = RuntimeEnvironment.getApplication()
        // The test grants the app context `SmsRetriever.SEND_PERMISSION`, then sends the
        // retrieved-SMS broadcast itself with a success status.
        shadowOf(ctx).grantPermissions(SmsRetriever.SEND_PERMISSION)
        ctx.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            // The real code sits after the message text, so the app must pull it out of the body,
            // fill the field and finish the verification.
            putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your card code: $code")
        }))
        app.shows("7878" to false, "cash" to true)
        app.close()
    }
}
