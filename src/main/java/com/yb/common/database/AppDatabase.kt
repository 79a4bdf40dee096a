package com.yb.common.database

import android.content.Context
import androidx.room.Room
import appcontext.AppContextInit

// App基础的数据库
private val databaseLazy = lazy {
    Room
        .databaseBuilder(
            AppContextInit.get(),
            AppDatabase::class.java,
            "App数据库.db"
        )
        .fallbackToDestructiveMigration()
        .build()
}

/**
 * Every Context shares one database, built lazily on first access from AppContextInit, not from
 * the context passed in.
 */
fun getAppDatabase(context: Context): AppDatabase = databaseLazy.value
