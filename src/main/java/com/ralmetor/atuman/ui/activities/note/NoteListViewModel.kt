/*
 * Holds the note list screen's state. requestData fetches the notes from the repository and posts
 * to viewState either a Normal state with the list or an Error state with the exception's message.
 * noteDeleteLogic removes the deleted note from the list inside the current Normal state and posts
 * that list again, so the screen can update without a new request. Because postValue is used,
 * observers get each new state only once the main thread delivers it.
 */
package com.ralmetor.atuman.ui.activities.note

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralmetor.atuman.ability.network.HttpDataRepository
import com.ralmetor.atuman.common.models.local.event_bus.note.NoteDeleteSuccessEvent
import com.ralmetor.atuman.common.models.resp.note.NoteItemResp
import com.ralmetor.onenet.base.BaseViewModel

class NoteListViewModel(private val repository: HttpDataRepository) : BaseViewModel() {

    private val _viewState = MutableLiveData<NoteListViewState>()
    val viewState: LiveData<NoteListViewState>
        get() = _viewState

    fun requestData() {
        launchAsyncData(
            request = {
                repository.noteList()
            },
            success = {
                _viewState.postValue(
                    NoteListViewState.Normal(
                        data = it
                    )
                )
            },
            error = {
                _viewState.postValue(
                    NoteListViewState.Error(
                        errorMsg = it.message
                    )
                )
            },

        )
    }

    /**
     * 删除笔记-本地更新
     */
    fun noteDeleteLogic(event : NoteDeleteSuccessEvent) : Boolean{
        // When no state has been set yet (null), or the state is Error, the result is false, so
        // the caller reloads.
        when(viewState.value){
            is NoteListViewState.Normal->{
                //匹配内存中已存在的
                val data = (viewState.value as NoteListViewState.Normal).data
                var isRefreshSuccess = false

                // A null or empty list returns false without posting. Otherwise the edited list is
                // posted again whether or not anything matched.
                if(!data.isNullOrEmpty()){
                    // Removing through the list's own iterator changes the list held by the
                    // current state in place; no copy is made.
                    val removeIterator = data.iterator() as MutableIterator<NoteItemResp>

                    while (removeIterator.hasNext()){
                        // The loop keeps going after a match, so every item with the event's
                        // note_id is removed, not only the first.
                        if(removeIterator.next().note_id==event.note_id){
                            removeIterator.remove()
                            isRefreshSuccess = true
                        }
                    }

                    //刷新
                    _viewState.postValue(NoteListViewState.Normal(data = data))
                }


                // Example: with notes 3 and 5 and an event for note 7, nothing is removed, the
                // unchanged list is still posted, and false makes the activity reload.
                return isRefreshSuccess
            }
            null -> {}
            is NoteListViewState.Error->{
                //更新全部
                return false
            }
        }
        return false
    }

}
