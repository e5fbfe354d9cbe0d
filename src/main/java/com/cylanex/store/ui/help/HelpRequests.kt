package com.cylanex.store.ui.help

import network.ApiResult

/** Fetches the help entries into help; a failed call leaves a failed answer there. */
suspend fun HelpViewModel.fetchHelp() {
    val result = repository.getHelpList()
    help.value = if (result is ApiResult.Success) result.data else com.cylanex.store.models.help.HelpResponse(false, emptyList())
}
