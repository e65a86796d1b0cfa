/*
 * Helpers for views and strings: they read the status bar height, check text against an optional
 * regular expression, set only the chosen margins and tint a view's background.
 */
@file:JvmName("ViewExtensionsKt")

package com.renrizo.app.uicore

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.graphics.drawable.DrawableCompat
import java.util.regex.Pattern

val Context.statusBarHeight: Int
    get() = UiUtils.getStatusBarHeight(this)

// A null or blank pattern accepts any value.
fun String.isValid(regex: String?): Boolean {
    // matches() needs the whole string to fit the pattern, so "12a" fails against "\d+" even
    // though it holds digits. The pattern is compiled again on every call.
    return regex.isNullOrBlank() || Pattern.compile(regex).matcher(this).matches()
}

fun EditText.isValueValid(regex: String?): Boolean {
    return text.toString().isValid(regex)
}

/**
 * Each null argument leaves that side's margin as it is. Views whose layout params are not
 * MarginLayoutParams are not changed at all.
 */
fun View.margin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        left?.let { params.leftMargin = it }
        top?.let { params.topMargin = it }
        right?.let { params.rightMargin = it }
        bottom?.let { params.bottomMargin = it }
    }
}

fun View.tintBackground(@ColorRes color: Int) {
    val wrappedDrawable = DrawableCompat.wrap(background)
    // mutate() gives this drawable its own state, so the tint is not spread through constant state
    // shared with other drawables.
    DrawableCompat.setTint(wrappedDrawable.mutate(), resources.getColor(color))
    background = wrappedDrawable
}
