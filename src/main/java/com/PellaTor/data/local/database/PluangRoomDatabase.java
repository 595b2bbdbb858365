/*
 * Declares the Room database: eleven entity tables at schema version 18, plus type converters that
 * let entity fields Room cannot store directly be mapped to columns. Room generates the concrete
 * subclass. Callers reach the tables only through the four abstract DAO accessors, which Room
 * implements. A public static field is there to hold one shared instance.
 */
package com.pellator.data.local.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.pellator.data.local.Entity.RoomPortfolioGraphResponse;
import com.pellator.data.local.Entity.dao.PortfolioDao;
import com.pellator.data.local.dao.FundHomeDao;
import com.pellator.data.local.dao.GoldAssetHomeDao;
import com.pellator.data.local.dao.SynoRioAssetDao;
import com.pellator.data.local.entitiy.RoomCustomWatchlistResponse;
import com.pellator.data.local.entitiy.RoomFundAumGraphIntervalResponse;
import com.pellator.data.local.entitiy.RoomFundGraphTimeFrameResponse;
import com.pellator.data.local.entitiy.RoomFundKeyStatsResponse;
import com.pellator.data.local.entitiy.RoomFundNavGraphIntervalResponse;
import com.pellator.data.local.entitiy.RoomFundReturnsTimelineResponse;
import com.pellator.data.local.entitiy.RoomFundRiskMetricsResponse;
import com.pellator.data.local.entitiy.RoomFundSimilarAssetsResponse;
import com.pellator.data.local.entitiy.RoomGoldKeyStatsResponse;
import com.pellator.data.local.entitiy.RoomPredefinedWatchlistResponse;

/**
 * Any change to the entity list or to an entity's columns needs a new version number and a
 * migration, or Room refuses the existing file. Because exportSchema is false, Room writes no
 * schema JSON at build time. The converters are all nested classes of the entity types, and
 * registering them here makes them apply to every entity and DAO in this database.
 */
@Database(
        entities = {
                RoomPortfolioGraphResponse.class,
                RoomGoldKeyStatsResponse.class,
                RoomFundKeyStatsResponse.class,
                RoomFundRiskMetricsResponse.class,
                RoomFundReturnsTimelineResponse.class,
                RoomFundSimilarAssetsResponse.class,
                RoomFundGraphTimeFrameResponse.class,
                RoomFundNavGraphIntervalResponse.class,
                RoomFundAumGraphIntervalResponse.class,
                RoomCustomWatchlistResponse.class,
                RoomPredefinedWatchlistResponse.class
        },
        version = 18, exportSchema = false)
@TypeConverters({RoomPortfolioGraphResponse.DateConverter.class, RoomGoldKeyStatsResponse.ListConverters.class, RoomFundReturnsTimelineResponse.ListConverters.class, RoomFundSimilarAssetsResponse.ListConverters.class, RoomFundGraphTimeFrameResponse.ListConverters.class, RoomPredefinedWatchlistResponse.ListConverters.class, RoomFundNavGraphIntervalResponse.ListConverters.class})
public abstract class PluangRoomDatabase extends RoomDatabase {

    // Starts as null. Being public and non-final, any caller can read it or replace it.
    public static PluangRoomDatabase instance;

    // Room supplies the implementation of each abstract DAO accessor below.
    public abstract FundHomeDao fundHomeDao();

    public abstract GoldAssetHomeDao goldAssetHomeDao();

    public abstract SynoRioAssetDao synoRioAssetDao();

    public abstract PortfolioDao portfolioDao();
}
