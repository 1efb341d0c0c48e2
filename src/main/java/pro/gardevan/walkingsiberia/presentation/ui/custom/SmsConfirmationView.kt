/*
 * Lays out one SymbolView per digit in a row and acts as its own text editor. It takes focus,
 * opens the soft keyboard on click, and accepts digits from an input connection or from hardware
 * key events. Every input path goes through setCode, which keeps only digits, cuts the result to
 * codeLength, redraws the cells and notifies the listener. In AUTO mode it registers a receiver
 * and an activity result launcher on attach, and both are released on detach.
 */
package pro.gardevan.walkingsiberia.presentation.ui.custom

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import pro.gardevan.walkingsiberia.utils.SmsParser
import pro.gardevan.walkingsiberia.utils.SmsRetrieverReceiver

/**
 * A row of SymbolViews taking a numeric one-time code from the keyboard. With
 * SmsDetectionMode.AUTO it also asks the SMS User Consent API for the incoming message and fills
 * the code from it.
 */
class SmsConfirmationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Built from XML attributes or from defaults. codeLength fixes how many cells are created in
     * init, and that number cannot change afterwards.
     */
    data class Style(
        val codeLength: Int,
        val symbolsSpacing: Int,
        val symbolViewStyle: SymbolView.Style,
        val smsDetectionMode: SmsDetectionMode = SmsDetectionMode.AUTO,
    )

    // The order is that of scv_smsDetectionMode's values in attrs.xml
    enum class SmsDetectionMode { AUTO, DISABLED, MANUAL }

    /**
     * Declared before init, so it is already read when init needs codeLength and the cell style.
     */
    private val style: Style = if (attrs == null) {
        SmsConfirmationViewStyleUtils.getDefault(context)
    } else {
        SmsConfirmationViewStyleUtils.getFromAttributes(attrs, context)
    }

    private val symbolViews: List<SymbolView>

    /**
     * Holds only digits and never more than codeLength of them; every cell is redrawn from it.
     */
    private var code = ""

    private var onChangeListener: ((code: String, activated: Boolean) -> Unit)? = null

    private var smsReceiver: BroadcastReceiver? = null
    private var consentLauncher: ActivityResultLauncher<Intent>? = null

    init {
        orientation = HORIZONTAL
        isFocusable = true
        isFocusableInTouchMode = true
        // Only the cells after the first get a start margin. For example, 6 cells with a spacing
        // of 8 give 5 gaps, 40 in all.
        symbolViews = List(style.codeLength) { index ->
            SymbolView(context, style.symbolViewStyle).also { symbolView ->
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                if (index > 0) params.marginStart = style.symbolsSpacing
                addView(symbolView, params)
            }
        }
        setOnClickListener { showKeyboard() }
        // Draws the empty state once, so the cells match code before any input.
        updateSymbols()
    }

    /**
     * The listener gets the code after every change; activated is true once all codeLength
     * symbols are entered.
     */
    fun setOnChangeListener(listener: (code: String, activated: Boolean) -> Unit) {
        onChangeListener = listener
    }

    private fun setCode(newCode: String) {
        // With codeLength 6 and code 123, committing 4a5678 gives 1234a5678, which is filtered to
        // 12345678 and cut to 123456.
        val digits = newCode.filter { it.isDigit() }.take(style.codeLength)
        // Returns early when nothing changes, so the listener runs only on a real change; a
        // seventh digit typed into a full six-digit code is dropped without a call.
        if (digits == code) return
        code = digits
        updateSymbols()
        onChangeListener?.invoke(code, code.length == style.codeLength)
    }

    private fun updateSymbols() {
        symbolViews.forEachIndexed { index, symbolView ->
            symbolView.symbol = code.getOrNull(index)
            // The active cell is the one right after the last digit, and only while the view has
            // focus. When the code is full, no index equals code.length, so no cell is active.
            symbolView.isActiveSymbol = hasFocus() && index == code.length
        }
    }

    private fun showKeyboard() {
        requestFocus()
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(this, 0)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // A change of focus turns the active cell and its cursor on or off.
        updateSymbols()
    }

    /**
     * Reporting itself as a text editor is what lets the keyboard connect through
     * onCreateInputConnection.
     */
    override fun onCheckIsTextEditor(): Boolean = true

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // Asks for number input with a Done action and without the full-screen extract UI.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        return object : BaseInputConnection(this, false) {
            /**
             * Appends whatever the keyboard commits, and setCode then drops any non-digits and
             * excess digits.
             */
            override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
                setCode(code + text.toString())
                return true
            }

            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                // Removes that many trailing digits. Text after the cursor is ignored, because
                // input always goes to the end.
                if (beforeLength > 0) setCode(code.dropLast(beforeLength))
                return true
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // unicodeChar is 0 for keys that produce no character; that is not a digit, so such keys
        // fall through to the default handling.
        val char = event.unicodeChar.toChar()
        return when {
            keyCode == KeyEvent.KEYCODE_DEL -> {
                setCode(code.dropLast(1))
                true
            }
            char.isDigit() -> {
                setCode(code + char)
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only AUTO mode starts listening; DISABLED and MANUAL never do here.
        if (style.smsDetectionMode == SmsDetectionMode.AUTO) startListeningForIncomingMessages()
    }

    override fun onDetachedFromWindow() {
        // Also safe to run when listening never started, because both references are then null and
        // nothing is released.
        stopListeningForIncomingMessages()
        super.onDetachedFromWindow()
    }

    /**
     * The SMS User Consent API broadcasts a consent intent when a message with a code arrives;
     * once the user allows it, the message comes back as the activity result.
     */
    private fun startListeningForIncomingMessages() {
        // Without a ComponentActivity in the context chain nothing is registered, and the code can
        // only be typed.
        val activity = findActivity() ?: return
        // The key includes the view's identity hash, so two such views in one activity register
        // separate launchers.
        consentLauncher = activity.activityResultRegistry.register(
            "SmsConfirmationView#${System.identityHashCode(this)}",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // The code stays unchanged when consent is refused, when the result has no message
            // text, or when the parser finds no code.
            if (result.resultCode == Activity.RESULT_OK && message != null) {
                SmsParser.parseOneTimeCode(message, style.codeLength)?.let { setCode(it) }
            }
        }
        val receiver = object : SmsRetrieverReceiver() {
            override fun onConsentIntentRetrieved(intent: Intent) {
                consentLauncher?.launch(intent)
            }
        }
        // SmsRetriever.SEND_PERMISSION limits which senders can deliver to this exported receiver.
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
        smsReceiver = receiver
        // Starts the consent flow for messages from any sender (null). It runs after the receiver
        // is registered, so the broadcast has somewhere to arrive.
        SmsRetriever.getClient(context).startSmsUserConsent(null)
    }

    private fun stopListeningForIncomingMessages() {
        smsReceiver?.let { context.unregisterReceiver(it) }
        smsReceiver = null
        consentLauncher?.unregister()
        consentLauncher = null
    }

    private fun findActivity(): ComponentActivity? {
        var current: Context? = context
        // Follows each wrapper's base context until a ComponentActivity turns up; a context that
        // is not a ContextWrapper ends the loop with null.
        while (current is ContextWrapper) {
            if (current is ComponentActivity) return current
            current = current.baseContext
        }
        return null
    }
}
