/*
 * Checks the Room GlobalConfigBean table. Rows are inserted through the DAO, one of them is
 * inserted again with the same id, and the raw columns are read back with SQL. The table is
 * emptied first so that rows left by other tests do not count.
 */
package com.yb.common.database

import appcontext.AppContextInit
import com.yb.common.bean.GlobalConfigBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GlobalConfigCacheTest {

    @Test
    fun globalConfigRowsAreSavedAndReplacedByIdThroughRoom() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContextInit.init(app)
        getAppDatabase(app).openHelper.writableDatabase.execSQL("DELETE FROM GlobalConfigBean")
        val dao = getAppDatabase(app).getGlobalConfigDao()
        dao.insertAll(listOf(GlobalConfigBean(1, "ad", intVal = 1), GlobalConfigBean(2, strVal = "qq")))
        // Same id 1 again: the whole row is replaced, so intVal becomes 0 and intStart and intEnd
        // become 3 and 9.
        dao.insertAll(listOf(GlobalConfigBean(1, "ad", intVal = 0, intStart = 3, intEnd = 9)))

        val rows = mutableListOf<String>()
        // Null columns are printed as "-", so row 2 shows only its strVal.
        getAppDatabase(app).openHelper.readableDatabase
            .query("SELECT id, text, intVal, intStart, intEnd, strVal FROM GlobalConfigBean WHERE id > ? ORDER BY id", arrayOf(0))
            .use { c ->
                while (c.moveToNext()) rows += (0 until 6).joinToString(",") { c.getString(it) ?: "-" }
            }
        assertEquals(listOf("1,ad,0,3,9,-", "2,-,-,-,-,qq"), rows)
    }
}
