/*
 * Toggles an EditText between masked and plain password display and swaps the eye icon on the
 * paired ImageButton to match. The current state is read from the field's transformation method,
 * so no separate flag is kept.
 */
package com.ralmetor.atuman.common.utils.ui

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageButton
import com.ralmetor.atuman.R

/**
 * @description:设置密码的助记
 */
object PasswordEyeHelper {

    fun changePasswordEye(editText: EditText, imageButton: ImageButton) {
        if (hasPasswordTransformation(editText)) {
            // 设置为无加密
            editText.transformationMethod = null
            // 显示明文
            imageButton.setImageResource(R.drawable.edit_password_on)
        } else {
            // 设置为加密
            val passwordTransformationMethod = PasswordTransformationMethod.getInstance()
            editText.transformationMethod = passwordTransformationMethod
            imageButton.setImageResource(R.drawable.edit_password_off)
        }
        // Puts the cursor after the last character once the display mode has changed.
        editText.setSelection(editText.text.toString().length)
    }

    private fun hasPasswordTransformation(editText: EditText?): Boolean {
        // A null field, or any transformation that is not a password one, counts as unmasked.
        return editText?.transformationMethod is PasswordTransformationMethod
    }
}
