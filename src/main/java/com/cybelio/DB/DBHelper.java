/*
 * Builds the app's local SQLite database through Android's SQLiteOpenHelper, which calls onCreate
 * once when the database file does not yet exist. onCreate runs thirteen CREATE TABLE statements,
 * each returned by one private builder method, covering names with Sinhala translations,
 * provinces, districts, divisions, candidates, and vote summaries and party votes at division,
 * district, district-postal and all-island level. Tables are tied together only by shared ID and
 * code columns such as provinceID, districID, districCode and divitionCode; no foreign keys are
 * declared.
 */
package com.cybelio.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper 
{

	/**
	 * File name handed to SQLiteOpenHelper; the database is stored under this name in the app's
	 * private database directory.
	 */
	private static final String DATABASE_NAME = "com.example.nethfm.db";
    /**
     * SQLiteOpenHelper compares this number with the version stored in the file, and calls
     * onUpgrade when it is higher.
     */
    private static final int DATABASE_VERSION = 1;

		public DBHelper(Context context) 
		{
			// A null cursor factory makes queries return the default cursor type.
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}


		@Override
		public void onCreate(SQLiteDatabase database) 
		{
			
            // Statements run in this fixed order, but no table references another, so the order
            // has no effect on the result; if any statement throws, table creation stops at that
            // point.
            database.execSQL(getTranslateTable());
            database.execSQL(getProvinceTable());
            database.execSQL(getDistricTable());
            database.execSQL(getDivitionTable());
            database.execSQL(getDivitionResultSummery());
            database.execSQL(getDisticResultSummery());
            database.execSQL(getDisticPostalResultSummery());
            database.execSQL(getDistricPartyVotes());
            database.execSQL(getDistricPostalPartyVotes());
            database.execSQL(getDivitionPartyVotes());
            database.execSQL(getCandidates());
            database.execSQL(getAllIslandResult());
            database.execSQL(getAllIlandPartyVotes());
		}


		/**
		 * Empty, so raising DATABASE_VERSION leaves every existing table and row exactly as it
		 * was.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
		}
		
		
		private String getTranslateTable()
		{
			// SQLite uses type affinity, so varchar(500) is stored as TEXT with no length limit; a
			// column declared "int" (not "INTEGER") primary key is a plain unique key, not the
			// rowid alias.
			return "create table translate(ID int,Name varchar(500),NameSinhala varchar(500),constraint pk_of_maincat primary key(ID))";
			
		}
		
		private String getProvinceTable()
		{
			return "create table province(provinceID int,provinceName varchar(500),provinceNameSinhala varchar(500),constraint pk_of_maincat primary key(provinceID))";
			
		}
		
		private String getDistricTable()
		{
			// distCode is text, so a code such as "01" keeps its leading zero; provinceID links
			// each district to a row in province.
			return "create table distric(districID int,districName varchar(500),districNameSinhala varchar(500),provinceID int,distCode varchar(2),constraint pk_of_subcat primary key(districID))";
			
		}
		
		private String getDivitionTable()
		{
			// A division points to both its district and its province; divitionCode is a text code
			// of up to five characters.
			return "create table divition(divitionID int,divitionName varchar(500),divitionNameSinhala varchar(500),provinceID int,divitionCode varchar(5),districID int,constraint pk_of_subcat primary key(divitionID))";
			
		}
		
		private String getDivitionResultSummery()
		{
			// Summary counts for each division, keyed by districCode plus divitionCode (text)
			// instead of the numeric IDs used in the divition table; each count has a matching
			// double percentage column.
			return "create table divitionresultsummery(resultID int,districCode varchar(2),divitionCode varchar(5),pollingDivitionNo varchar(3),validVote int,validVotePercent double,rejected int,rejectedPercent double,totalPolled int,totalPolledPercent double,registeredVotes int,constraint pk_of_subcat primary key(resultID))";
			
		}
		
		private String getDisticResultSummery()
		{
			return "create table districresultsummery(resultID int,districCode varchar(2),validVote int,validVotePercent double,rejected int,rejectedPercent double,totalPolled int,totalPolledPercent double,registeredVotes int,constraint pk_of_subcat primary key(resultID))";
			
		}
		
		private String getDisticPostalResultSummery()
		{
			return "create table districpostalresultsummery(resultID int,districCode varchar(2),pollingDivitionNo varchar(3),validVote int,validVotePercent double,rejected int,rejectedPercent double,totalPolled int,totalPolledPercent double,registeredVotes int,constraint pk_of_subcat primary key(resultID))";
			
		}
		
		private String getDistricPartyVotes()
		{
			// One row per party result in a district; partyID is text, and "presentage" holds that
			// party's share of the vote as a double.
			return "create table districpartyvote(resultID int,partyID varchar(5),votes int,presentage double,disID int,districCode varchar(2),constraint pk_of_subcat primary key(resultID))";
			
		}
		
		private String getDistricPostalPartyVotes()
		{
			return "create table districpostalpartyvote(resultID int,partyID varchar(5),votes int,presentage double,disID int,districCode varchar(2),constraint pk_of_subcat primary key(resultID))";
			
		}
		
		private String getDivitionPartyVotes()
		{
			return "create table divitionpartyvote(resultID int,partyID varchar(5),votes int,presentage double,disID int,divitionCode varchar(5),districCode varchar(2),constraint pk_of_subcat primary key(resultID))";
			
		}
		
		
		private String getCandidates()
		{
			// name_si and partyName_si hold the Sinhala forms of name and partyName, in addition
			// to partyCode.
			return "create table candidate(canID int,electID int,name varchar(1000),partyName varchar(1000),partyCode varchar(15),name_si varchar(1000),partyName_si varchar(1000),constraint pk_of_subcat primary key(canID))";
			
		}
		
		
		
		private String getAllIslandResult()
		{
			return "create table allilandresult(resultID int,validVote int,validVotePercent double,rejected int,rejectedPercent double,totalPolled int,totalPolledPercent double,registeredVotes int,constraint pk_of_subcat primary key(resultID))";
			
		}
		private String getAllIlandPartyVotes()
		{
			// Same layout as the other party-vote tables, but with an allIland column in place of
			// the district and division codes.
			return "create table allislandpartyvotes(resultID int,partyID varchar(5),votes int,presentage double,allIland int,constraint pk_of_subcat primary key(resultID))";
			
		}

}
