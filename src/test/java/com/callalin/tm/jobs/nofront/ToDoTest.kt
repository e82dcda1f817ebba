package com.callalin.tm.jobs.nofront

import com.callalin.tm.AppRun
import com.callalin.tm.data.datasource.remote.ToDoRemoteDataSource_Factory
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.internet.module.ApiModule_ProvideToDoApiFactory
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.response.ToDo
import com.callalin.tm.data.model.response.ToDoTag
import com.callalin.tm.data.repository.ToDoRepository
import com.callalin.tm.data.repository.ToDoRepository_Factory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * To-dos and their statistics through ToDoRepository. Nothing in the app injects it, so it is
 * joined as Dagger joins it (its generated factories) from the app graph's own providers.
 */
@RunWith(RobolectricTestRunner::class)
class ToDoTest {
    private lateinit var repo: ToDoRepository

    @Before
    fun signIn() {
        AppRun.signInAsGuest()
        // get() on the outer factory builds the repository around the data source the inner
        // factories give. first() takes the first provider the graph holds for each manager type.
        repo = ToDoRepository_Factory.create(
            ToDoRemoteDataSource_Factory.create(
                ApiModule_ProvideToDoApiFactory.create(AppGraph.backendRetrofit()),
                AppGraph.providers(CommonRequestDataManager::class.java).first(),
                AppGraph.providers(LocaleManager::class.java).first()
            )
        ).get()
        // The guest may be the one of an earlier test (the SDK keeps its session in the JVM): start from no to-dos or tags.
        runBlocking {
            // Deletes the ids of the full list (filter 0); when the guest has none, the empty list
            // is sent as it is.
            repo.delToDoList(ok(repo.getToDoList(0)).todoList.map { it.toDoId })
            ok(repo.getToDoTagList()).tagList.forEach { repo.delToDoTag(it.id) }
        }
    }

    /**
     * Unwraps a Success; an Error fails here with a ClassCastException.
     */
    private fun <T> ok(result: NetworkResult<T>): T = (result as NetworkResult.Success<T>).data

    @Test
    fun toDosTagsOrderAndStatisticsReachTheBackend() = runBlocking {
        val tag = ok(repo.setToDoTag(ToDoTag(name = "Health", icon = 3)))
        val stretch = ok(repo.setToDo(ToDo(title = "Stretch", tag = tag.id))).toDo
        val read = ok(repo.setToDo(ToDo(title = "Read"))).toDo
        // The copy keeps Stretch's id and changes only done, to 1.
        ok(repo.setToDo(stretch.copy(done = 1)))
        // Puts Read before Stretch; the list read next must follow this order.
        ok(repo.setSortToDo(listOf(read.toDoId, stretch.toDoId)))

        val all = ok(repo.getToDoList(0))
        assertEquals(listOf("Read", "Stretch"), all.todoList.map { it.title })
        assertEquals(1, all.todayTodos)
        // Filter 1 leaves out Stretch, the to-do marked done.
        assertEquals(listOf("Read"), ok(repo.getToDoList(1)).todoList.map { it.title })
        assertEquals(listOf("Health"), ok(repo.getToDoTagList()).tagList.map { it.name })

        val stats = ok(repo.getDodoStatisticsData())
        assertEquals(1, stats.weeks.last().totalCount)
        val month = stats.months.last()
        assertEquals("1", month.doneCount)
        assertEquals("Health", month.tags.single().tagName)
        // One tag, referenced by the one done to-do, gives a count of 1 and 100%.
        assertEquals("1개 (100%)", month.getPercentText(month.tags.single().refCount))

        ok(repo.delToDo(stretch.toDoId))
        ok(repo.delToDoList(listOf(read.toDoId)))
        assertTrue(ok(repo.getToDoList(0)).todoList.isEmpty())
        // delToDoTag answers with the tags that remain, here none.
        assertTrue(ok(repo.delToDoTag(tag.id)).tagList.isEmpty())
    }

    @Test
    fun unknownToDosAndTagsComeBackAsErrors() = runBlocking {
        // Uses ids far beyond any this test creates, plus a tag with an empty name.
        val results = listOf(
            repo.delToDo(987_654),
            repo.setToDo(ToDo(toDoId = 987_654, title = "Ghost")),
            repo.delToDoTag(98_765),
            repo.setToDoTag(ToDoTag(name = ""))
        )
        results.forEach {
            val error = it as NetworkResult.Error
            assertEquals(NetworkResultCode.TM_INTERNAL_ERROR, error.networkResultCode)
            assertTrue(error.message.isNotEmpty())
        }
        // The failed setToDo for an unknown id left no to-do behind.
        assertTrue(ok(repo.getToDoList(0)).todoList.isEmpty())
    }
}
