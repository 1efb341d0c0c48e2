/*
 * Defines the app's single Room database: it lists the thirteen entity tables, exposes one DAO per
 * area and registers the Gson-based list converters. getDatabase builds one shared instance on its
 * first call, after first renaming a database file left under an earlier name so its data is kept.
 * An older file then passes through the chained migrations, each moving the schema up by one
 * version until it reaches 19. The SQL in each migration must produce exactly the tables the
 * entities describe, because Room checks the schema after migrating and fails on any mismatch.
 */
package pro.gardevan.walkingsiberia.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import pro.gardevan.walkingsiberia.data.entities.CoachEntity
import pro.gardevan.walkingsiberia.data.entities.CompetitionEntity
import pro.gardevan.walkingsiberia.data.entities.ExpertEntity
import pro.gardevan.walkingsiberia.data.entities.MonthEntity
import pro.gardevan.walkingsiberia.data.entities.PlaceEntity
import pro.gardevan.walkingsiberia.data.entities.QuestionEntity
import pro.gardevan.walkingsiberia.data.entities.ReviewEntity
import pro.gardevan.walkingsiberia.data.entities.RouteEntity
import pro.gardevan.walkingsiberia.data.entities.TodayEntity
import pro.gardevan.walkingsiberia.data.entities.TotalEntity
import pro.gardevan.walkingsiberia.data.entities.UserEntity
import pro.gardevan.walkingsiberia.data.entities.WeekEntity
import pro.gardevan.walkingsiberia.data.entities.YearEntity
import java.io.File

/**
 * Raising the version requires a matching Migration added to the builder; Room compares the
 * version stored in the file with this one and runs the steps between them in order, so a file at
 * 17 runs MIGRATION_17_18 and then MIGRATION_18_19.
 */
@Database(
    entities = [UserEntity::class, RouteEntity::class, CompetitionEntity::class,
        CoachEntity::class, PlaceEntity::class, ReviewEntity::class, TodayEntity::class,
         WeekEntity::class, MonthEntity::class, YearEntity::class, TotalEntity::class,
        ExpertEntity::class, QuestionEntity::class],
    version = 19
)
/**
 * Makes Room use Converters for any entity field of type List<String>, storing it as JSON text.
 */
@TypeConverters(Converters::class)
abstract class SiberiaDatabase : RoomDatabase() {
    /**
     * Room generates these DAO accessors; each returns an implementation bound to this database.
     */
    abstract fun userDao(): UserDao
    abstract fun routeDao(): RouteDao
    abstract fun competitionDao(): CompetitionDao
    abstract fun coachDao(): CoachDao
    abstract fun statisticsDao(): StatisticsDao
    abstract fun expertDao(): ExpertDao

    companion object {
        @Volatile
        private var INSTANCE: SiberiaDatabase? = null

        /**
         * Adds a nullable avatar column, so existing users get NULL there.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE user_table ADD COLUMN avatar TEXT")
            }
        }

        /**
         * Creates competition_table from scratch; IF NOT EXISTS leaves an already existing table
         * as it is.
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `competition_table` (" +
                            "`name` TEXT NOT NULL, " +
                            "`teams_number` INTEGER NOT NULL, " +
                            "`id` INTEGER NOT NULL," +
                            "`from_date` TEXT NOT NULL, " +
                            "`to_date` TEXT NOT NULL," +
                            "PRIMARY KEY(`id`));"
                )
            }
        }

        /**
         * SQLite only lets ALTER TABLE add a NOT NULL column that has a default, so every existing
         * competition starts with is_joined = 0 and stays out of CompetitionDao's joined queries.
         */
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE competition_table ADD COLUMN is_joined INTEGER NOT NULL DEFAULT(0)")
            }
        }

        /**
         * Creates coach_table with id as its primary key, the key on which CoachDao's REPLACE
         * insert matches.
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `coach_table` (" +
                            "`description` TEXT NOT NULL, " +
                            "`first_name` TEXT NOT NULL, " +
                            "`id` INTEGER NOT NULL," +
                            "`last_name` TEXT NOT NULL, " +
                            "`phone` TEXT NOT NULL," +
                            "`photo_image` TEXT NOT NULL, " +
                            "`place_of_training` TEXT NOT NULL," +
                            "`training_time` TEXT NOT NULL, " +
                            "PRIMARY KEY(`id`));"
                )
            }
        }

        /**
         * Existing competitions get is_closed = 0 through the default.
         */
        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE competition_table ADD COLUMN is_closed INTEGER NOT NULL DEFAULT(0)")
            }
        }

        /**
         * Creates all five statistics tables in one step; the today, week, month and year tables
         * share the same columns, while total_table has no date column.
         */
        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `today_table` (" +
                            "`km` DOUBLE NOT NULL," +
                            "`steps` INTEGER NOT NULL, " +
                            "`date` TEXT NOT NULL, " +
                            "`id` INTEGER NOT NULL," +
                            "PRIMARY KEY(`id`))"
                )

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `week_table` (" +
                            "`km` DOUBLE NOT NULL," +
                            "`steps` INTEGER NOT NULL, " +
                            "`date` TEXT NOT NULL, " +
                            "`id` INTEGER NOT NULL," +
                            "PRIMARY KEY(`id`))"
                )

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `month_table` (" +
                            "`km` DOUBLE NOT NULL," +
                            "`steps` INTEGER NOT NULL, " +
                            "`date` TEXT NOT NULL, " +
                            "`id` INTEGER NOT NULL," +
                            "PRIMARY KEY(`id`))"
                )

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `year_table` (" +
                            "`km` DOUBLE NOT NULL," +
                            "`steps` INTEGER NOT NULL, " +
                            "`date` TEXT NOT NULL, " +
                            "`id` INTEGER NOT NULL," +
                            "PRIMARY KEY(`id`))"
                )

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `total_table` (" +
                            "`km` DOUBLE NOT NULL," +
                            "`steps` INTEGER NOT NULL, " +
                            "`id` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`id`))"
                )
            }
        }

        /**
         * Existing users get age = 0 through the default.
         */
        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE user_table ADD COLUMN age INTEGER NOT NULL DEFAULT(0)")
            }
        }

        /**
         * Existing users get is_disabled = 0 through the default.
         */
        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE user_table ADD COLUMN is_disabled INTEGER NOT NULL DEFAULT(0)")
            }
        }

        /**
         * Renames the column in place, so its stored values survive under the new name photos.
         */
        private val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE route_table RENAME COLUMN photo TO photos")
            }
        }

        /**
         * Drops and recreates route_table instead of altering it, so every cached route row is
         * lost and the table starts empty with route_id as its primary key.
         */
        private val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE route_table")
                // is_like defaults to 0, the value that RouteDao.updateLike turns into 1;
                // count_likes has no default, so every insert must supply it.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `route_table` ("+
                            "`description` TEXT NOT NULL, " +
                            "`is_like` INTEGER NOT NULL DEFAULT(0), " +
                            "`km` DOUBLE NOT NULL, " +
                            "`map_link` TEXT NOT NULL, " +
                            "`name` TEXT NOT NULL, " +
                            "`photos` TEXT NOT NULL, " +
                            "`photo_map` TEXT NOT NULL, " +
                            "`count_likes` INTEGER NOT NULL, " +
                            "`route_id` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`route_id`))"
                )
            }
        }

        /**
         * Adds review_table, whose route_id column is what RouteDao uses to delete a single
         * route's reviews.
         */
        private val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `review_table` ("+
                            "`name` TEXT NOT NULL, " +
                            "`text` TEXT NOT NULL, " +
                            "`route_id` INTEGER NOT NULL, " +
                            "`id` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`id`))"
                )
            }
        }

        /**
         * Adds the expert and question tables together; phone is the only nullable expert column
         * at this version.
         */
        private val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `experts_table` ("+
                            "`description` TEXT NOT NULL, " +
                            "`first_name` TEXT NOT NULL, " +
                            "`last_name` TEXT NOT NULL, " +
                            "`phone` TEXT, " +
                            "`photo` TEXT NOT NULL, " +
                            "`specialization` TEXT NOT NULL, " +
                            "`id` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`id`))"
                )

                // questions_table refers to experts only through the plain expert_id column that
                // ExpertDao filters on.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `questions_table` ("+
                            "`answer` TEXT NOT NULL, " +
                            "`expert_id` INTEGER NOT NULL, " +
                            "`question` TEXT NOT NULL, " +
                            "`id` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`id`))"
                )
            }
        }

        /**
         * SQLite cannot drop a NOT NULL constraint with ALTER TABLE, so experts_table is dropped
         * and rebuilt with specialization nullable, and the stored experts are discarded.
         */
        private val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE experts_table")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `experts_table` ("+
                            "`description` TEXT NOT NULL, " +
                            "`first_name` TEXT NOT NULL, " +
                            "`last_name` TEXT NOT NULL, " +
                            "`phone` TEXT, " +
                            "`photo` TEXT NOT NULL, " +
                            "`specialization` TEXT, " +
                            "`id` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`id`))"
                )
            }
        }

        /**
         * Adds calories to all five statistics tables; because the column is NOT NULL it needs the
         * default, so rows already stored read 0 calories.
         */
        private val MIGRATION_17_18 = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE today_table ADD COLUMN calories INTEGER NOT NULL DEFAULT(0)")
                database.execSQL("ALTER TABLE week_table ADD COLUMN calories INTEGER NOT NULL DEFAULT(0)")
                database.execSQL("ALTER TABLE month_table ADD COLUMN calories INTEGER NOT NULL DEFAULT(0)")
                database.execSQL("ALTER TABLE year_table ADD COLUMN calories INTEGER NOT NULL DEFAULT(0)")
                database.execSQL("ALTER TABLE total_table ADD COLUMN calories INTEGER NOT NULL DEFAULT(0)")
            }
        }

        /**
         * Both new competition columns are nullable, so existing rows get NULL and no default is
         * needed; INT gets the same INTEGER affinity in SQLite.
         */
        private val MIGRATION_18_19 = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE competition_table ADD COLUMN team_name TEXT NULL")
                database.execSQL("ALTER TABLE competition_table ADD COLUMN user_team_place INT NULL")
            }
        }

        /**
         * Returns the one shared database and creates it on the first call. Only the application
         * context is used, so an Activity passed in is not held.
         */
        fun getDatabase(context: Context): SiberiaDatabase {
            // Double-checked locking: the fast path returns without locking once INSTANCE is set,
            // and the lock stops two threads from building two databases at once.
            return INSTANCE ?: synchronized(this) {
                // Rechecked under the lock because another thread may have built the instance
                // while this one waited; synchronized is inline, so this return leaves getDatabase
                // directly.
                INSTANCE?.let { return it }
                // Carry over a database file left under the previous name
                val oldDBFile = context.applicationContext.getDatabasePath("lion_invest_database")
                // Runs before the builder, so Room opens the renamed file and migrates it from its
                // stored version instead of creating an empty database.
                if (oldDBFile.exists()) {
                    oldDBFile.renameTo(File(oldDBFile.parentFile, "siberia_database"))
                }

                // Only migrations are registered and no destructive fallback is set, so a file
                // whose version has no chain up to 19 makes Room throw when the database is first
                // used instead of wiping its data.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    SiberiaDatabase::class.java,
                    "siberia_database"
                )
                    .addMigrations(
                        MIGRATION_4_5,
                        MIGRATION_5_6,
                        MIGRATION_6_7,
                        MIGRATION_7_8,
                        MIGRATION_8_9,
                        MIGRATION_9_10,
                        MIGRATION_10_11,
                        MIGRATION_11_12,
                        MIGRATION_12_13,
                        MIGRATION_13_14,
                        MIGRATION_14_15,
                        MIGRATION_15_16,
                        MIGRATION_16_17,
                        MIGRATION_17_18,
                        MIGRATION_18_19
                    )
                    .build()

                // Stored while the lock is still held, so every later caller takes the fast path.
                INSTANCE = instance
                instance
            }
        }
    }
}
