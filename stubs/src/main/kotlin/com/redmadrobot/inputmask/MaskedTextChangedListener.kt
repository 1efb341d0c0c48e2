// Stand-in for input-mask (com.redmadrobot:input-mask-android): MaskedTextChangedListener formats an
// EditText's text by a mask as it is typed. In the mask, [...] holds slots (0 or 9: a digit, A or a: a
// letter, other: a letter or digit), {...} and any other character are literals that are put in by
// themselves; e.g. "+7 ([000]) [000]-[00]-[00]" turns "9991234567" into "+7 (999) 123-45-67". While
// typing (not deleting) the literals after the last character are added too, and so are the leading
// literals when the field gets focus.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

class MaskedTextChangedListener(format: String, private val field: EditText) : TextWatcher, View.OnFocusChangeListener {
    private val tokens = parse(format)
    private var editing = false
    private var deleting = false

    /** The mask with each slot shown as its kind, e.g. "+7 (000) 000-00-00". */
    fun placeholder(): String = tokens.joinToString("") { it.first.toString() }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        deleting = count < before
    }

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val caret = field.selectionEnd.takeIf { it in 0..s.length } ?: s.length
        apply(s.toString(), caret, autocomplete = !deleting)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) apply(field.text.toString(), field.text.length, autocomplete = true)
    }

    private fun apply(text: String, caret: Int, autocomplete: Boolean) {
        val formatted = format(text, autocomplete)
        if (formatted == text) return
        editing = true
        // In place, so the field's other watchers get the formatted text too.
        field.text.replace(0, field.text.length, formatted)
        field.setSelection(minOf(format(text.take(caret), autocomplete).length, formatted.length))
        editing = false
    }

    private fun format(text: String, autocomplete: Boolean): String {
        val out = StringBuilder()
        var kept = 0
        var i = 0
        loop@ for ((char, isSlot) in tokens) {
            if (isSlot) {
                while (i < text.length && !accepts(char, text[i])) i++
                if (i == text.length) break@loop
                out.append(text[i++])
                kept = out.length
            } else if (i < text.length) {
                // A literal is kept once a typed character comes at or after it.
                if (text[i] == char) i++.also { out.append(char); kept = out.length } else out.append(char)
            } else if (autocomplete) {
                out.append(char)
                kept = out.length
            } else break@loop
        }
        return out.substring(0, kept)
    }

    private fun accepts(kind: Char, c: Char) = when (kind) {
        '0', '9' -> c.isDigit()
        'A', 'a' -> c.isLetter()
        else -> c.isLetterOrDigit()
    }

    /** (char, isSlot) for each position of the mask. */
    private fun parse(format: String): List<Pair<Char, Boolean>> {
        val tokens = mutableListOf<Pair<Char, Boolean>>()
        var inSlots = false
        for (c in format) when {
            c == '[' -> inSlots = true
            c == ']' -> inSlots = false
            c == '{' || c == '}' -> {}
            else -> tokens += c to inSlots
        }
        return tokens
    }
}
