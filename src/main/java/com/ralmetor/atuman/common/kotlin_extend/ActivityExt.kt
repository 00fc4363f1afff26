/*
 * Adds activity helpers: one-line view model creation through the app's ViewModelFactory, and
 * copying plain text to the system clipboard.
 */
package com.ralmetor.atuman.common.kotlin_extend

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ralmetor.atuman.ability.network.HttpDataRepository
import com.ralmetor.atuman.common.app.ViewModelFactory

/**
 * create viewModel in activity by one-liner code, without storing viewModel in member variable and findViewModel in onCreate function.
 */
private fun AppCompatActivity.getViewModelFactory() =
    ViewModelFactory(HttpDataRepository, this)

/**
 * ViewModelProvider returns the instance already stored for this activity and class when one
 * exists, so the factory builds a view model only once per activity scope.
 */
fun <T : ViewModel> AppCompatActivity.newViewModel(modelClass: Class<T>) =
    ViewModelProvider(this, getViewModelFactory()).get(modelClass)


/**
 * Replaces the current primary clip with a plain-text clip under the given label.
 */
fun AppCompatActivity.copyToClipboard(label: String, text: String) {
    val clipboard: ClipboardManager =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip: ClipData = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
}
