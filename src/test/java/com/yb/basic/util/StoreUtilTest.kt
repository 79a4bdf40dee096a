/*
 * Checks both key-value stores against the Robolectric application. For DataStoreUtil, it shows
 * that keys given to registerKeys, and keys passed to clearAll, survive clearAll, while the other
 * keys are removed. It also shows the bgm switch reads as on once its stored value is gone.
 * SharedPreferencesUtil is checked for a put, a read back and a full clear.
 */
package com.yb.basic.util

import appcontext.AppContextInit
import com.yb.basic.constant.isBgmSwitchOn
import com.yb.basic.constant.setBgmSwitchOn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoreUtilTest {
    data class Bean(val name: String = "", val count: Int = 0)

    @Test
    fun dataStoreValuesReadBackAndRegisteredKeysSurviveClearAll() = runBlocking {
        AppContextInit.init(RuntimeEnvironment.getApplication())
        DataStoreUtil.registerKeys("KEEP")
        DataStoreUtil.setBoolean("KEEP", true)
        DataStoreUtil.setBoolean("ONCE", true)
        DataStoreUtil.setBean("BEAN", Bean("a", 2))
        setBgmSwitchOn(false)
        assertFalse(isBgmSwitchOn())
        assertEquals(Bean("a", 2), DataStoreUtil.getBean("BEAN", Bean::class.java))

        /**
         * KEEP survives as a registered key and ONCE because it is passed here; BEAN and the bgm
         * switch value are removed.
         */
        DataStoreUtil.clearAll("ONCE")
        assertTrue(DataStoreUtil.getBoolean("KEEP", false))
        assertTrue(DataStoreUtil.getBoolean("ONCE", false))
        assertNull(DataStoreUtil.getString("BEAN"))
        /**
         * The stored false was erased, so the switch now reads true.
         */
        assertTrue(isBgmSwitchOn())
    }

    @Test
    fun sharedPreferencesValuesReadBackUntilCleared() {
        AppContextInit.init(RuntimeEnvironment.getApplication())
        SharedPreferencesUtil.putBoolean("flag", true)
        assertTrue(SharedPreferencesUtil.getBoolean("flag"))
        SharedPreferencesUtil.clearAll()
        assertFalse(SharedPreferencesUtil.getBoolean("flag"))
    }
}
