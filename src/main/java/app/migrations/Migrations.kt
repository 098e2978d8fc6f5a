/*
 * Room migration from schema 1 to 2 that renames two subscription columns from notification names
 * to reminder names; RENAME COLUMN keeps their stored values.
 */
package app.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {

    @JvmField
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE subscription RENAME COLUMN notifications_enabled TO reminder_enabled")
            database.execSQL("ALTER TABLE subscription RENAME COLUMN notifications_reminder TO reminder_type")
        }
    }

}
