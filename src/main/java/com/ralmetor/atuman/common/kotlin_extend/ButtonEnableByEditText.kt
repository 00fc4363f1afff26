/*
 * Adds text-change helpers for EditText. afterChangeListener forwards only the after-change
 * callback, while addFormCompleteListener tracks whether every given field is non-empty and
 * reports that to a single callback after each edit. The vararg and array-receiver overloads just
 * delegate to the array version.
 */
package com.ralmetor.atuman.common.kotlin_extend

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Only afterTextChanged does work, so block gets the full edited text once per change.
 */
fun EditText.afterChangeListener(block: (Editable?) -> Unit) {
    //正在编辑，编辑文字后动作
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            block.invoke(s)
        }

    })
}


/**
 *
 * @param block 可以通过该方法判断是否监听到改变时，所有的editText均已经填写，
 * 不为空，从而确定按钮是否可点击
 *
 *
 * 比如有两个输入框，你需要输入完成之后才能点击对应的操作逻辑按钮
 */
fun addFormCompleteListener(array: Array<EditText>, block: (Boolean) -> Unit) {

    // One entry per field, all starting false, so a form counts as incomplete until every field
    // has been edited to non-empty text.
    val items = HashMap<EditText, Boolean>(array.size)

    // Stops at the first empty field: with two fields marked true and false it reports false, and
    // only when all are true does it report true.
    fun notifyFormChanged() {
        for (item in items) {
            if (!item.value) {
                block(false)
                return
            }
        }
        block(true)
    }

    fun checkEdit(editText: EditText) {
        items[editText] = false

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Null or empty text marks the field false, so clearing a field switches the
                // reported state back to false; block is never called until some field is first
                // edited.
                items[editText] = !s.isNullOrEmpty()
                notifyFormChanged()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })

    }

    array.forEach {
        checkEdit(it)
    }



}

/**
 * The vararg parameter compiles to an array, giving the same JVM signature as the array version,
 * so a distinct JVM name avoids the clash.
 */
@JvmName("addFormCompleteListenerOf")
fun addFormCompleteListener(vararg editTexts: EditText, block: (Boolean) -> Unit) =
    addFormCompleteListener(arrayOf(*editTexts), block)

/**
 * The array receiver also compiles to an array first parameter, so this overload needs its own JVM
 * name too.
 */
@JvmName("addFormCompleteListenerTo")
fun Array<EditText>.addFormCompleteListener(block: (Boolean) -> Unit) = addFormCompleteListener(this, block)
