/*
 * Checks that a use case whose repository call throws a message-less exception still ends its flow
 * in Resource.Error. A reflection proxy stands in for the repository, and each use case's flow is
 * collected whole.
 */
package com.jalriria.falaktv

import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.domain.repository.FalakRepository
import com.jalriria.falaktv.domain.usecase.episode_list.EpisodeListUseCase
import com.jalriria.falaktv.domain.usecase.episode_watch_history.SendEpisodeWatchHistoryUseCase
import com.jalriria.falaktv.domain.usecase.get_list_watch_history.GetWatchHistoryUseCase
import com.jalriria.falaktv.domain.usecase.login.GetLoginUseCase
import com.jalriria.falaktv.domain.usecase.season_list.SeasonListUseCase
import com.jalriria.falaktv.domain.usecase.section.GetSectionUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

/** The screens leave Loading only on Success or Error, so every failure has to end in an Error. */
class UseCaseErrorTest {
    @Test
    fun aFailureWithNoMessageStillEndsInAnError() = runBlocking {
        // Every repository method, suspend or not, throws a NullPointerException whose message is
        // null, the case where an error text cannot be taken from the exception.
        val repository = Proxy.newProxyInstance(FalakRepository::class.java.classLoader, arrayOf(FalakRepository::class.java))
            { _, _, _ -> throw NullPointerException() } as FalakRepository
        // toList collects every emission. A use case that lets the exception escape makes toList
        // throw and fails the test, and one that ends on anything but Error fails the assertion.
        listOf(
            GetLoginUseCase(repository)(2, "", "0912345678", "", ""),
            EpisodeListUseCase(repository)(1, "ar", 1, 10),
            SeasonListUseCase(repository)(1, "ar", 1, 10),
            GetSectionUseCase(repository)("home", "ar"),
            GetWatchHistoryUseCase(repository)(1, "ar"),
            SendEpisodeWatchHistoryUseCase(repository)(1, 1, 1, "2026-12-18", "60", "watching", "720"),
        ).forEach { assertTrue(it.toList().last() is Resource.Error) }
    }
}
