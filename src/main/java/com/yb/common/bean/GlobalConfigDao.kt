/*
 * Room DAO used to cache global config rows.
 */
package com.yb.common.bean

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * 全局配置缓存，实现见 GlobalConfigDaoImpl
 */
@Dao
interface GlobalConfigDao {

    /**
     * With REPLACE, a row whose id already exists is overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<GlobalConfigBean>)
}
