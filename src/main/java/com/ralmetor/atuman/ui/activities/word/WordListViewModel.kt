/*
 * Loads the word list from HttpDataRepository and exposes it as LiveData view state for
 * WordListActivity. requestData posts either Normal or Error. wordDeleteLogic reads the current
 * state, removes the deleted word from that same list and posts it again, so a delete can skip a
 * network reload.
 */
package com.ralmetor.atuman.ui.activities.word

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralmetor.atuman.ability.network.HttpDataRepository
import com.ralmetor.atuman.common.models.local.event_bus.word.WordDeleteSuccessEvent
import com.ralmetor.atuman.common.models.resp.word.WordItemResp
import com.ralmetor.onenet.base.BaseViewModel

class WordListViewModel(private val repository: HttpDataRepository) :BaseViewModel(){

    /**
     * Only this class posts to it; the activity sees it through the read-only viewState.
     */
    private val _viewState = MutableLiveData<WordListViewState>()
    val viewState: LiveData<WordListViewState>
    get() = _viewState


    fun requestData(){
        // postValue is used so the success and error callbacks can post the state even when they
        // do not run on the main thread.
        launchAsyncData(request = { repository.wordList() },
            success = {
                _viewState.postValue(WordListViewState.Normal(it))
            },
            error = {
                _viewState.postValue(WordListViewState.Error(it.message))
            })
    }



    /**
     * Returns true when at least one item with the event's word_id was removed. For example, ids
     * [3, 5, 5] with event id 5 become [3], and the result is true. It returns false for an Error
     * state, when no state exists yet, for a null or empty list, or when no id matches.
     */
    fun wordDeleteLogic(event: WordDeleteSuccessEvent):Boolean{
        return when(viewState.value){
            is WordListViewState.Normal ->{
                val listData = (viewState.value as WordListViewState.Normal).data
                var compareFlag = false
                if (!listData.isNullOrEmpty()){
                    // the list is removed from in place, so the iterator is cast to a mutable one
                    val iterator = listData.iterator() as MutableIterator<WordItemResp>
                    while (iterator.hasNext()){
                        if(iterator.next().word_id == event.word_id){
                            compareFlag = true
                            iterator.remove()
                        }
                    }
                    // The list is posted again even when nothing matched. The same list object,
                    // now changed in place, is wrapped in a new Normal so observers are called.
                    _viewState.postValue(WordListViewState.Normal(listData))
                }
                compareFlag
            }

            is WordListViewState.Error ->{
                false
            }
            else -> false
        }


    }



}
