/*
 * Builds the app's view models through the saved-state factory base class, giving each the shared
 * HttpDataRepository. ViewModelProvider calls create only when no instance of the requested class
 * is already held, and create picks the concrete class by comparing types. Each supported view
 * model needs its own branch here; a request for any class without a branch throws
 * IllegalArgumentException.
 */
package com.ralmetor.atuman.common.app

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ralmetor.atuman.ability.network.HttpDataRepository
import com.ralmetor.atuman.ui.activities.BindDeviceViewModel
import com.ralmetor.atuman.ui.activities.MainViewModel
import com.ralmetor.atuman.ui.activities.UpdateVersionViewModel
import com.ralmetor.atuman.ui.activities.UserInfoViewModel
import com.ralmetor.atuman.ui.activities.home.HomeViewModel
import com.ralmetor.atuman.ui.activities.login.LoginByEmailViewModel
import com.ralmetor.atuman.ui.activities.login.ModifyPasswordViewModel
import com.ralmetor.atuman.ui.activities.login.RegisterViewModel
import com.ralmetor.atuman.ui.activities.note.NoteActionViewModel
import com.ralmetor.atuman.ui.activities.note.NoteListViewModel
import com.ralmetor.atuman.ui.activities.word.WordActionViewModel
import com.ralmetor.atuman.ui.activities.word.WordListViewModel
import com.ralmetor.onenet.base.BaseViewModel

/**
 * Uses AbstractSavedStateViewModelFactory to create the viewModels,
 * so that SavedStateHandle is available to them.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory(
    private val repository: HttpDataRepository,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * The key and SavedStateHandle supplied by the base class are not passed on; every view model
     * is built from the repository alone.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {

        val viewModel: BaseViewModel =
            // when 表达式
            when {
                // modelClass.isAssignableFrom(X) holds when X is modelClass itself or a subtype of
                // it, so the first branch in this list whose class fits wins; a request for
                // BaseViewModel, for example, would match this first branch.
                modelClass.isAssignableFrom(UpdateVersionViewModel::class.java) -> {
                    UpdateVersionViewModel(repository)
                }
                modelClass.isAssignableFrom(RegisterViewModel::class.java) -> {
                    RegisterViewModel(repository)
                }
                modelClass.isAssignableFrom(LoginByEmailViewModel::class.java) -> {
                    LoginByEmailViewModel(repository)
                }

                modelClass.isAssignableFrom(ModifyPasswordViewModel::class.java) -> {
                    ModifyPasswordViewModel(repository)
                }

                modelClass.isAssignableFrom(BindDeviceViewModel::class.java) -> {
                    BindDeviceViewModel(repository)
                }

                modelClass.isAssignableFrom(HomeViewModel::class.java) -> {
                    HomeViewModel(repository)
                }

                modelClass.isAssignableFrom(MainViewModel::class.java) -> {
                    MainViewModel(repository)
                }

                modelClass.isAssignableFrom(UserInfoViewModel::class.java) -> {
                    UserInfoViewModel(repository)
                }

                modelClass.isAssignableFrom(NoteListViewModel::class.java) -> {
                    NoteListViewModel(repository)
                }

                modelClass.isAssignableFrom(NoteActionViewModel::class.java) -> {
                    NoteActionViewModel(repository)
                }

                modelClass.isAssignableFrom(WordListViewModel::class.java) -> {
                    WordListViewModel(repository)
                }

                modelClass.isAssignableFrom(WordActionViewModel::class.java) -> {
                    WordActionViewModel(repository)
                }

                else ->
                    throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }

        // The cast cannot be checked at runtime because T is erased, but the chosen branch ensures
        // the instance is assignable to modelClass.
        return viewModel as T
    }

}
