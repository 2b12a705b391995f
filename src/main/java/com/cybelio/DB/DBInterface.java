/*
 * Stores and reads vote results and place names in a local SQLite database, all through one
 * writable handle that the constructor opens, so an instance must exist before any other call. The
 * data covers provinces, districts, divisions, name translations and candidates, plus result
 * summaries and party votes at division, district, postal and island-wide level. Each insert
 * method copies a model object's getters into ContentValues, and each delete method removes every
 * row whose key matches, using execSQL. The read methods run a query, walk the cursor and parse
 * its text into numbers to rebuild model objects, and the count methods return only how many rows
 * a query matched. A column written by an insert method is found by a read method only when both
 * use the same spelling, for example "presentage" and "allIland".
 */
package com.cybelio.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.cybelio.models.CandidateMethods;
import com.cybelio.models.DistricMethods;
import com.cybelio.models.DivitionMethods;
import com.cybelio.models.DivitionPartyVoteMethods;
import com.cybelio.models.DivitionResultSummeryMethod;
import com.cybelio.models.ProvinceMethod;
import com.cybelio.models.TranslateMethods;

import java.util.ArrayList;

/**
 * None of the methods opens a transaction, so a delete and the inserts that follow it run as
 * separate statements on the shared handle.
 */
public class DBInterface {

    /**
     * The one handle used by every insert, delete and query below; only OpenDB assigns it.
     */
    private SQLiteDatabase sqlitedb;
    private Context ct = null;

    /**
     * Helper whose getWritableDatabase call supplies the handle in sqlitedb.
     */
    private DBHelper dbHelper;

    /**
     * The database opens here, when the object is built and not on first use, so every method
     * below can read sqlitedb without checking it.
     */
    public DBInterface(Context ctx) {
        ct = ctx;
        dbHelper = new DBHelper(ctx);
        OpenDB();
    }

    /**
     * Asks the helper for a handle on two conditions: none is held yet, or the one held has been
     * closed. An open handle is kept as it is. Only the constructor calls this here, so each later
     * method uses whatever handle this step left in sqlitedb.
     */
    private void OpenDB() {
        if (sqlitedb == null) {
            sqlitedb = dbHelper.getWritableDatabase();
        } else {
            if (!sqlitedb.isOpen()) {
                sqlitedb = dbHelper.getWritableDatabase();
            }
        }
    }// OpenDb

    ////////////////////////////////* Insert *////////////////////////////////

    public long addTranslate(TranslateMethods proOBJ) {
        // Copies the model into the ID, Name and NameSinhala columns of translate.
        // SQLiteDatabase.insert returns the new row id, or -1 when SQLite refuses the row, and it
        // does not throw, so callers must check for -1 themselves.
        ContentValues cp = new ContentValues();

        cp.put("ID", proOBJ.getID());
        cp.put("Name", proOBJ.getName());
        cp.put("NameSinhala", proOBJ.getNameSinhala());

        return sqlitedb.insert("translate", null, cp);
    }

    // ************ Insert

    public long addProvince(ProvinceMethod proOBJ) {
        // Copies the id and both names into province. getProvince later reads them back with the
        // same three column names.
        ContentValues cp = new ContentValues();

        cp.put("provinceID", proOBJ.getProvinceID());
        cp.put("provinceName", proOBJ.getProvinceName());
        cp.put("provinceNameSinhala", proOBJ.getProvinceNameSinhala());

        return sqlitedb.insert("province", null, cp);
    }

    // ************ Insert

    public long addDistric(DistricMethods disOBJ) {
        // The model's getDistricCode value goes into the distCode column, which is the column that
        // getDistricCode(int) returns and that getDistricEnglishName searches.
        ContentValues cp = new ContentValues();

        cp.put("districID", disOBJ.getDistricID());
        cp.put("districName", disOBJ.getDistricName());
        cp.put("districNameSinhala", disOBJ.getDistricNameSinhala());
        cp.put("provinceID", disOBJ.getProvinceID());
        cp.put("distCode", disOBJ.getDistricCode());

        return sqlitedb.insert("distric", null, cp);
    }

    // ************ Insert

    public long addDivition(DivitionMethods disOBJ) {
        // divitionCode is the key that getDivitionName and the division result readers match on.
        // provinceID and districID are the filters that getDivition and getCountDivitions use.
        ContentValues cp = new ContentValues();

        cp.put("divitionID", disOBJ.getDivitionID());
        cp.put("divitionName", disOBJ.getDivitionName());
        cp.put("divitionNameSinhala", disOBJ.getDivitionNameSinhala());
        cp.put("provinceID", disOBJ.getProvinceID());
        cp.put("divitionCode", disOBJ.getDivitionCode());
        cp.put("districID", disOBJ.getDistricID());

        return sqlitedb.insert("divition", null, cp);
    }

    // ************ Insert

    public long addDivitionResultSummery(DivitionResultSummeryMethod disOBJ) {
        // Writes the full summary row: both area codes, the polling division number, and each
        // count with its percentage. getDivitionResultSummery reads back every one of these
        // columns.
        ContentValues cp = new ContentValues();

        cp.put("resultID", disOBJ.getResultID());
        cp.put("districCode", disOBJ.getDistricCode());
        cp.put("divitionCode", disOBJ.getDivitionCode());
        cp.put("pollingDivitionNo", disOBJ.getPollingDivitionNo());
        cp.put("validVote", disOBJ.getValidVote());
        cp.put("validVotePercent", disOBJ.getValidVotePercent());
        cp.put("rejected", disOBJ.getRejected());
        cp.put("rejectedPercent", disOBJ.getRejectedPercent());
        cp.put("totalPolled", disOBJ.getTotalPolled());
        cp.put("totalPolledPercent", disOBJ.getTotalPolledPercent());
        cp.put("registeredVotes", disOBJ.getRegisteredVotes());

        return sqlitedb.insert("divitionresultsummery", null, cp);
    }

    /**
     * Writes no divitionCode or pollingDivitionNo, which is why getDistricResultSummery passes
     * null in those two places when it rebuilds the model.
     */
    public long addDistricResultSummery(DivitionResultSummeryMethod disOBJ) {
        ContentValues cp = new ContentValues();

        cp.put("resultID", disOBJ.getResultID());
        cp.put("districCode", disOBJ.getDistricCode());
        cp.put("validVote", disOBJ.getValidVote());
        cp.put("validVotePercent", disOBJ.getValidVotePercent());
        cp.put("rejected", disOBJ.getRejected());
        cp.put("rejectedPercent", disOBJ.getRejectedPercent());
        cp.put("totalPolled", disOBJ.getTotalPolled());
        cp.put("totalPolledPercent", disOBJ.getTotalPolledPercent());
        cp.put("registeredVotes", disOBJ.getRegisteredVotes());

        return sqlitedb.insert("districresultsummery", null, cp);
    }

    /**
     * Writes pollingDivitionNo but no divitionCode, and both postal summary readers pass null in
     * the division code place to match.
     */
    public long addDistricPostalResultSummery(DivitionResultSummeryMethod disOBJ) {
        ContentValues cp = new ContentValues();

        cp.put("resultID", disOBJ.getResultID());
        cp.put("districCode", disOBJ.getDistricCode());
        cp.put("pollingDivitionNo", disOBJ.getPollingDivitionNo());
        cp.put("validVote", disOBJ.getValidVote());
        cp.put("validVotePercent", disOBJ.getValidVotePercent());
        cp.put("rejected", disOBJ.getRejected());
        cp.put("rejectedPercent", disOBJ.getRejectedPercent());
        cp.put("totalPolled", disOBJ.getTotalPolled());
        cp.put("totalPolledPercent", disOBJ.getTotalPolledPercent());
        cp.put("registeredVotes", disOBJ.getRegisteredVotes());

        return sqlitedb.insert("districpostalresultsummery", null, cp);
    }

    /**
     * Writes only the result id and the totals, with no area codes. getAllIslandSummery fills the
     * three code places with empty strings.
     */
    public long addAllIsland(DivitionResultSummeryMethod disOBJ) {
        ContentValues cp = new ContentValues();

        cp.put("resultID", disOBJ.getResultID());
        cp.put("validVote", disOBJ.getValidVote());
        cp.put("validVotePercent", disOBJ.getValidVotePercent());
        cp.put("rejected", disOBJ.getRejected());
        cp.put("rejectedPercent", disOBJ.getRejectedPercent());
        cp.put("totalPolled", disOBJ.getTotalPolled());
        cp.put("totalPolledPercent", disOBJ.getTotalPolledPercent());
        cp.put("registeredVotes", disOBJ.getRegisteredVotes());

        return sqlitedb.insert("allilandresult", null, cp);
    }

    // ************ Insert

    public long addAllIlandPartyVotes(DivitionPartyVoteMethods disOBJ) {
        // The model's disID value goes into the allIland column, and getAllIlandPartyVotes reads
        // that column back into the same disID place, so the two sides match.
        ContentValues cp = new ContentValues();

        cp.put("resultID", disOBJ.getResultID());
        cp.put("partyID", disOBJ.getPartyID());
        cp.put("votes", disOBJ.getVotes());
        // The column is named "presentage", and every party vote reader looks it up by that
        // spelling. Renaming it on one side only would make the lookup fail.
        cp.put("presentage", disOBJ.getVotesPrecentage());
        cp.put("allIland", disOBJ.getDisID());

        return sqlitedb.insert("allislandpartyvotes", null, cp);
    }

    // ************ Insert

    public long addDivitionPartyVotes(DivitionPartyVoteMethods disOBJ) {
        // Stores both area codes, so getDivitionPartyVotes can filter on the division code alone
        // or on both codes together.
        ContentValues cp = new ContentValues();

        cp.put("resultID", disOBJ.getResultID());
        cp.put("partyID", disOBJ.getPartyID());
        cp.put("votes", disOBJ.getVotes());
        cp.put("presentage", disOBJ.getVotesPrecentage());
        cp.put("disID", disOBJ.getDisID());
        cp.put("divitionCode", disOBJ.getDivitionCode());
        cp.put("districCode", disOBJ.getDistricCode());

        return sqlitedb.insert("divitionpartyvote", null, cp);
    }

    /**
     * Stores the district code but no division code. getDistricPartyVotes puts an empty string in
     * the last constructor place when it reads these rows back.
     */
    public long addDistricPartyVotes(DivitionPartyVoteMethods disOBJ) {
        ContentValues cp = new ContentValues();

        cp.put("resultID", disOBJ.getResultID());
        cp.put("partyID", disOBJ.getPartyID());
        cp.put("votes", disOBJ.getVotes());
        cp.put("presentage", disOBJ.getVotesPrecentage());
        cp.put("disID", disOBJ.getDisID());
        cp.put("districCode", disOBJ.getDistricCode());

        return sqlitedb.insert("districpartyvote", null, cp);
    }

    /**
     * Has the same columns as the district party vote table but writes to the postal table, which
     * getDistricPostPartyVotes reads.
     */
    public long addDistricPostalPartyVotes(DivitionPartyVoteMethods disOBJ) {
        ContentValues cp = new ContentValues();

        cp.put("resultID", disOBJ.getResultID());
        cp.put("partyID", disOBJ.getPartyID());
        cp.put("votes", disOBJ.getVotes());
        cp.put("presentage", disOBJ.getVotesPrecentage());
        cp.put("disID", disOBJ.getDisID());
        cp.put("districCode", disOBJ.getDistricCode());

        return sqlitedb.insert("districpostalpartyvote", null, cp);
    }

    // ************ Insert

    public long addCandidates(CandidateMethods disOBJ) {
        // The model's getEleID value goes into the electID column. name_si is the column that
        // getCandidateSinhalaName returns for a party code.
        ContentValues cp = new ContentValues();

        cp.put("canID", disOBJ.getCanID());
        cp.put("electID", disOBJ.getEleID());
        cp.put("name", disOBJ.getName());
        cp.put("partyName", disOBJ.getPartyName());
        cp.put("partyCode", disOBJ.getPartyCode());
        cp.put("name_si", disOBJ.getNameSinhala());
        cp.put("partyName_si", disOBJ.getPartyNameSinhala());

        return sqlitedb.insert("candidate", null, cp);
    }

    ////////////////////////////////* DELETE *////////////////////////////////

    public void deleteDistricSummery(int resultID) {
        // The int id is written straight into the SQL text inside quotes, so resultID 7 becomes
        // where resultID='7'. execSQL returns nothing, so the caller cannot tell how many rows
        // matched, if any.
        String query = "delete from districresultsummery where resultID='" + resultID + "'";
        sqlitedb.execSQL(query);
    }

    public void deleteDistricParty(int resultID) {
        // Removes every district party vote row that has this result id, however many there are.
        String query = "delete from districpartyvote where resultID='" + resultID + "'";
        sqlitedb.execSQL(query);
    }

    public void deleteDistricPostal(int resultID) {
        // Covers only the postal summary table. The postal party votes for the same result are
        // removed by deleteDistricPostalParty.
        String query = "delete from districpostalresultsummery where resultID='" + resultID + "'";
        sqlitedb.execSQL(query);
    }

    public void deleteDistricPostalParty(int resultID) {
        // The statement is built the same way as in the other deletes: the id is placed inside
        // quotes in the WHERE clause.
        String query = "delete from districpostalpartyvote where resultID='"
                + resultID + "'";
        sqlitedb.execSQL(query);
    }

    public void deleteCandidate(int canID) {
        // Deletes by canID. Any candidate rows that repeat the same canID are all removed.
        String query = "delete from candidate where canID='" + canID + "'";
        sqlitedb.execSQL(query);
    }

    public void deleteTranslate(int ID) {
        // Deletes rows by ID, which is also the key that getSinhalaData looks up.
        String query = "delete from translate where ID='" + ID + "'";
        sqlitedb.execSQL(query);
    }

    public void deleteDistricbyid(int districID) {
        // Deletes districts by districID. Divisions that store this districID stay in the divition
        // table.
        String query = "delete from distric where districID='" + districID + "'";
        sqlitedb.execSQL(query);
    }

    public void deleteProvincebyid(int provinceID) {
        // Deletes by provinceID from the province table only. Districts and divisions that carry
        // the id are left untouched.
        String query = "delete from province where provinceID='" + provinceID + "'";
        sqlitedb.execSQL(query);
    }

    public void deleteDivitionbyid(int divitionID) {
        // Matches on divitionID, which is not the same as divitionCode, the key the result tables
        // use.
        String query = "delete from divition where divitionID='" + divitionID + "'";
        sqlitedb.execSQL(query);
    }

    public void deleteDivitionResultSummery(int resultID) {
        // Deletes division summaries by resultID. The party votes are deleted separately by
        // deleteDivitionPartyVotes.
        String query = "delete from divitionresultsummery where resultID='" + resultID + "'";
        sqlitedb.execSQL(query);
    }

    public void deleteDivitionPartyVotes(int resultID) {
        // Deletes every division party vote row for one result id.
        String query = "delete from divitionpartyvote where resultID='" + resultID
                + "'";
        sqlitedb.execSQL(query);
    }

    public void deleteAllIland(int resultID) {
        // Clears the island-wide summary rows that have this result id.
        String query = "delete from allilandresult where resultID='" + resultID + "'";
        sqlitedb.execSQL(query);
    }

    public void deleteAllIlandPartyVotes(int resultID) {
        // The table name here is allislandpartyvotes, which is spelled differently from the
        // summary table allilandresult.
        String query = "delete from allislandpartyvotes where resultID='" + resultID
                + "'";
        sqlitedb.execSQL(query);
    }

    ////////////////////////////*GET *////////////////////////////////

    public String getSinhalaData(int ID) {

        // DISTINCT merges identical names. If one ID holds several different names, the loop keeps
        // the last one the cursor returns.
        String query = "select DISTINCT NameSinhala from translate where ID ='"
                + ID + "'";
        // Stays null when no row matches or the query fails, so callers must handle a null result.
        String nameSinhala = null;
        // try-with-resources closes the cursor on every return, including the return inside the
        // catch block.
        try (Cursor cursor = sqlitedb.rawQuery(query, null)) {

            // Both branches return the same variable. With no rows it still holds its starting
            // null.
            if (cursor.getCount() > 0) {

                // Each row overwrites the value, so with two rows only the second one is returned.
                while (cursor.moveToNext()) {

                    nameSinhala = cursor.getString(cursor.getColumnIndex("NameSinhala"));

                }

                return nameSinhala;
            } else {

                return nameSinhala;
            }
        } catch (Exception e) {

            // Logs under the tag "error " and returns whatever value was read before the failure.
            Log.e("error ", e.getMessage());
            return nameSinhala;
        }
    }

    public String getCandidateSinhalaName(String partyCode) {

        // Matches on partyCode, not on a candidate id. If several candidates share one code, only
        // the last name read is returned.
        String query = "select DISTINCT name_si from candidate where partyCode =?";
        String nameSinhala = null;
        // partyCode is a String, so String.valueOf uses its Object overload, and a null code is
        // bound as the text "null" instead of SQL NULL.
        try (Cursor cursor = sqlitedb.rawQuery(query, new String[]{String.valueOf(partyCode)})) {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    nameSinhala = cursor.getString(cursor.getColumnIndex("name_si"));

                }

                return nameSinhala;
            } else {

                return nameSinhala;
            }
        } catch (Exception e) {

            Log.e("error ", e.getMessage());
            return nameSinhala;
        }
    }

    public String getDivitionName(String divitionCode) {

        // The division code is bound as a parameter. The result is null when no division has that
        // code.
        String query = "select DISTINCT divitionName from divition where divitionCode =?";
        String divitionName = null;
        try (Cursor cursor = sqlitedb.rawQuery(query, new String[]{String.valueOf(divitionCode)})) {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    divitionName = cursor.getString(cursor.getColumnIndex("divitionName"));

                }

                return divitionName;
            } else {

                return divitionName;
            }
        } catch (Exception e) {

            Log.e("error ", e.getMessage());
            return divitionName;
        }
    }


    public int getDistricCode(int code) {
        // Turns a districID into that district's distCode as an int. If distCode is the text "12",
        // the result is 12.
        String query = "select DISTINCT distCode from distric where districID ='"
                + code + "'";
        // 0 is returned when no row matches, and also when distCode is not numeric, because the
        // NumberFormatException is caught below.
        int districCode = 0;
        try (Cursor cursor = sqlitedb.rawQuery(query, null)) {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    // The column is read as a string and then parsed, so it must hold digits only.
                    // A value such as "12a" drops into the catch block.
                    districCode = Integer.parseInt(cursor.getString(cursor.getColumnIndex("distCode")));

                }

                return districCode;
            } else {

                return districCode;
            }
        } catch (Exception e) {

            Log.e("error ", e.getMessage());
            return districCode;
        }
    }


    public String getDistricEnglishName(String code) {
        // This reverses getDistricCode: it takes the code as a string and returns the English
        // district name, or null if there is none.
        String query = "select DISTINCT districName from distric where distCode =?";
        String districName = null;
        try (Cursor cursor = sqlitedb.rawQuery(query, new String[]{String.valueOf(code)})) {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    districName = cursor.getString(cursor.getColumnIndex("districName"));

                }

                return districName;
            } else {

                return districName;
            }
        } catch (Exception e) {

            Log.e("error ", e.getMessage());
            return districName;
        }
    }

    public ArrayList<DistricMethods> getDistricData(int districID) {

        // Unlike the single-value lookups above, this has no catch block, so a non-numeric
        // districID or provinceID makes the method throw to the caller.
        String query = "select * from distric where districID ='"
                + districID + "'";
        ArrayList<DistricMethods> districs = new ArrayList<DistricMethods>();
        Cursor cursor = sqlitedb.rawQuery(query, null);

        if (cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                // The constructor takes districID, provinceID, name, Sinhala name and distCode,
                // which is not the order the columns are written in addDistric.
                districs.add(new DistricMethods(Integer.parseInt(cursor.getString(cursor.getColumnIndex("districID"))),

                        Integer.parseInt(cursor.getString(cursor.getColumnIndex("provinceID"))), cursor.getString(cursor.getColumnIndex("districName")),

                        cursor.getString(cursor.getColumnIndex("districNameSinhala")), cursor.getString(cursor.getColumnIndex("distCode"))));
            }
        }
        cursor.close();
        return districs;

    }

    public ArrayList<ProvinceMethod> getProvince() {

        // There is no ORDER BY, so provinces come back in whatever order SQLite returns them. An
        // empty table gives an empty list.
        String query = "select * from province";
        ArrayList<ProvinceMethod> province = new ArrayList<ProvinceMethod>();
        Cursor cursor = sqlitedb.rawQuery(query, null);

        if (cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                // Only provinceID is parsed to an int. Both names are passed through as they are
                // stored.
                province.add(new ProvinceMethod(Integer.parseInt(cursor.getString(cursor.getColumnIndex("provinceID"))), cursor.getString(cursor.getColumnIndex("provinceName")),
                        cursor.getString(cursor.getColumnIndex("provinceNameSinhala"))));

            }
        }
        cursor.close();
        return province;

    }

    public ArrayList<DistricMethods> getDistric(int provinceid) {

        // Returns the districts of one province. The model is rebuilt exactly as in
        // getDistricData.
        String query = "select * from distric where provinceID='" + provinceid
                + " ' ";
        ArrayList<DistricMethods> districs = new ArrayList<DistricMethods>();
        Cursor cursor = sqlitedb.rawQuery(query, null);

        // With no matching rows the list stays empty, so the method returns an empty list and
        // never null.
        if (cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                districs.add(new DistricMethods(Integer.parseInt(cursor.getString(cursor.getColumnIndex("districID"))),

                        Integer.parseInt(cursor.getString(cursor.getColumnIndex("provinceID"))), cursor.getString(cursor.getColumnIndex("districName")),

                        cursor.getString(cursor.getColumnIndex("districNameSinhala")), cursor.getString(cursor.getColumnIndex("distCode"))));

            }
        }
        cursor.close();
        return districs;

    }

    public ArrayList<DivitionMethods> getDivition(int provinceid, int districID) {

        // A division matches only when both ids agree, so the same divisions can be counted with
        // getCountDivitions.
        String query = "select * from divition where provinceID='" + provinceid
                + "' and districID = '" + districID + "'";
        ArrayList<DivitionMethods> divition = new ArrayList<DivitionMethods>();
        Cursor cursor = sqlitedb.rawQuery(query, null);

        if (cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                // The constructor order is divitionID, name, Sinhala name, provinceID,
                // divitionCode, districID, with the two numeric ids parsed from text.
                divition.add(new DivitionMethods(Integer.parseInt(cursor.getString(cursor.getColumnIndex("divitionID"))),

                        cursor.getString(cursor.getColumnIndex("divitionName")), cursor.getString(cursor.getColumnIndex("divitionNameSinhala")),

                        Integer.parseInt(cursor.getString(cursor.getColumnIndex("provinceID"))), cursor.getString(cursor.getColumnIndex("divitionCode")),

                        Integer.parseInt(cursor.getString(cursor.getColumnIndex("districID")))));

            }
        }
        cursor.close();
        return divition;

    }

    public int getCountDivitions(int provinceid, int districID) {

        // Uses the same filter as getDivition, so the count equals that list's size. There is no
        // catch block, so a query error reaches the caller.
        String query = "select * from divition where provinceID='" + provinceid
                + "' and districID = '" + districID + "'";

        try (Cursor cursor = sqlitedb.rawQuery(query, null)) {
            return cursor.getCount();
        }
    }

    public ArrayList<DivitionPartyVoteMethods> getDivitionPartyVotes(
            String divitionCode, int districCode) {

        // districCode is an int written unquoted into the SQL text, while divitionCode is bound as
        // a parameter.
        String query = "select * from divitionpartyvote where districCode="
                + districCode + " and divitionCode=?";
        ArrayList<DivitionPartyVoteMethods> result = new ArrayList<DivitionPartyVoteMethods>();
        try (Cursor cursor = sqlitedb.rawQuery(query, new String[]{String.valueOf(divitionCode)})) {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    // Arguments run: resultID, partyID (kept as text), votes, presentage parsed as
                    // a double, disID, divitionCode, districCode.
                    result.add(new DivitionPartyVoteMethods(
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("resultID"))), (cursor
                            .getString(cursor.getColumnIndex("partyID"))),
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("votes"))), Double
                            .parseDouble(cursor.getString(cursor
                                    .getColumnIndex("presentage"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("disID"))), cursor
                            .getString(cursor.getColumnIndex("divitionCode")),
                            cursor.getString(cursor.getColumnIndex("districCode"))));

                }

                return result;
            } else {

                return result;
            }
        } catch (Exception e) {

            // If a row fails to parse, the rows added before it stay in the list, so the caller
            // gets a partial list with no sign it is incomplete.
            Log.e("error ", e.getMessage());
            return result;
        }
    }

    public ArrayList<DivitionPartyVoteMethods> getDivitionPartyVotes(
            String divitionCode) {

        // Without a district filter, one division code returns the matching party vote rows from
        // every district that uses it.
        String query = "select * from divitionpartyvote where  divitionCode=?";
        ArrayList<DivitionPartyVoteMethods> result = new ArrayList<DivitionPartyVoteMethods>();
        try (Cursor cursor = sqlitedb.rawQuery(query, new String[]{String.valueOf(divitionCode)})) {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    result.add(new DivitionPartyVoteMethods(
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("resultID"))), (cursor
                            .getString(cursor.getColumnIndex("partyID"))),
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("votes"))), Double
                            .parseDouble(cursor.getString(cursor
                                    .getColumnIndex("presentage"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("disID"))), cursor
                            .getString(cursor.getColumnIndex("divitionCode")),
                            cursor.getString(cursor.getColumnIndex("districCode"))));

                }

                return result;
            } else {

                return result;
            }
        } catch (Exception e) {

            Log.e("error ", e.getMessage());
            return result;
        }
    }

    public ArrayList<DivitionPartyVoteMethods> getDistricPostPartyVotes(
            String districCode) {

        // Reads the postal party votes for one district code, which is bound as a parameter.
        String query = "select * from districpostalpartyvote where  districCode=?";
        ArrayList<DivitionPartyVoteMethods> result = new ArrayList<DivitionPartyVoteMethods>();
        try (Cursor cursor = sqlitedb.rawQuery(query, new String[]{String.valueOf(districCode)})) {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    // The district code goes in the sixth place, which the division readers use
                    // for divitionCode, and the last place gets null.
                    result.add(new DivitionPartyVoteMethods(
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("resultID"))),
                            (cursor.getString(cursor
                                    .getColumnIndex("partyID"))),
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("votes"))),
                            Double.parseDouble(cursor.getString(cursor
                                    .getColumnIndex("presentage"))),
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("disID"))), cursor
                            .getString(cursor.getColumnIndex("districCode")),
                            null));

                }

                return result;
            } else {

                return result;
            }
        } catch (Exception e) {

            Log.e("error ", e.getMessage());
            return result;
        }
    }

    public ArrayList<DivitionPartyVoteMethods> getDistricPartyVotes(
            String districCode) {

        // Filters the district party vote table, which has no division column, by the bound
        // district code.
        String query = "select * from districpartyvote where districCode = ?";
        ArrayList<DivitionPartyVoteMethods> result = new ArrayList<DivitionPartyVoteMethods>();
        try (Cursor cursor = sqlitedb.rawQuery(query, new String[]{String.valueOf(districCode)})) {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    // The district code again takes the sixth place, but the last place gets an
                    // empty string here rather than the postal reader's null.
                    result.add(new DivitionPartyVoteMethods(
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("resultID"))),
                            (cursor.getString(cursor
                                    .getColumnIndex("partyID"))),
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("votes"))),
                            Double.parseDouble(cursor.getString(cursor
                                    .getColumnIndex("presentage"))),
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("disID"))), cursor
                            .getString(cursor.getColumnIndex("districCode")), ""));

                }

                return result;
            } else {

                return result;
            }
        } catch (Exception e) {

            Log.e("error ", e.getMessage());
            return result;
        }
    }

    public ArrayList<DivitionResultSummeryMethod> getDivitionResultSummery(
            String divitionCode, int districCode) {

        // As in the two-argument party vote reader, the int district code is placed in the SQL
        // text and the division code is bound.
        String query = "select * from divitionresultsummery where districCode="
                + districCode + " and divitionCode=?";
        ArrayList<DivitionResultSummeryMethod> result = new ArrayList<DivitionResultSummeryMethod>();
        try (Cursor cursor = sqlitedb.rawQuery(query, new String[]{String.valueOf(divitionCode)})) {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    // The constructor takes the four counts first and the three percentages after
                    // them, not the count-percentage pairs used when the row was inserted.
                    result.add(new DivitionResultSummeryMethod(
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("resultID"))), cursor
                            .getString(cursor.getColumnIndex("districCode")),
                            cursor.getString(cursor.getColumnIndex("divitionCode")),
                            cursor.getString(cursor
                                    .getColumnIndex("pollingDivitionNo")),
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("validVote"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("rejected"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("totalPolled"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("registeredVotes"))), Double
                            .parseDouble(cursor.getString(cursor
                                    .getColumnIndex("validVotePercent"))),
                            Double.parseDouble(cursor.getString(cursor
                                    .getColumnIndex("rejectedPercent"))),
                            Double.parseDouble(cursor.getString(cursor
                                    .getColumnIndex("totalPolledPercent")))));

                }

                return result;
            } else {

                return result;
            }
        } catch (Exception e) {

            Log.e("error ", e.getMessage());
            return result;
        }
    }

    public ArrayList<DivitionResultSummeryMethod> getDistricResultSummery(
            String districCode) {

        // Rows come from addDistricResultSummery, which writes no division code or polling number,
        // so both places receive null.
        String query = "select * from districresultsummery where  districCode=?";
        ArrayList<DivitionResultSummeryMethod> result = new ArrayList<DivitionResultSummeryMethod>();
        try (Cursor cursor = sqlitedb.rawQuery(query, new String[]{String.valueOf(districCode)})) {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    result.add(new DivitionResultSummeryMethod(
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("resultID"))), cursor
                            .getString(cursor.getColumnIndex("districCode")),
                            null, null, Integer.parseInt(cursor.getString(cursor
                            .getColumnIndex("validVote"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("rejected"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("totalPolled"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("registeredVotes"))), Double
                            .parseDouble(cursor.getString(cursor
                                    .getColumnIndex("validVotePercent"))),
                            Double.parseDouble(cursor.getString(cursor
                                    .getColumnIndex("rejectedPercent"))),
                            Double.parseDouble(cursor.getString(cursor
                                    .getColumnIndex("totalPolledPercent")))));

                }

                return result;
            } else {

                return result;
            }
        } catch (Exception e) {

            Log.e("error ", e.getMessage());
            return result;
        }
    }

    public ArrayList<DivitionResultSummeryMethod> getDistricPostalResultSummery() {

        // Returns the postal summary rows of every district together. The overload below narrows
        // them to one district.
        String query = "select * from districpostalresultsummery";
        ArrayList<DivitionResultSummeryMethod> result = new ArrayList<DivitionResultSummeryMethod>();
        try (Cursor cursor = sqlitedb.rawQuery(query, null)) {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    result.add(new DivitionResultSummeryMethod(
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("resultID"))),
                            (cursor.getString(cursor
                                    .getColumnIndex("districCode"))),
                            null,
                            cursor.getString(cursor
                                    .getColumnIndex("pollingDivitionNo")),
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("validVote"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("rejected"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("totalPolled"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("registeredVotes"))), Double
                            .parseDouble(cursor.getString(cursor
                                    .getColumnIndex("validVotePercent"))),
                            Double.parseDouble(cursor.getString(cursor
                                    .getColumnIndex("rejectedPercent"))),
                            Double.parseDouble(cursor.getString(cursor
                                    .getColumnIndex("totalPolledPercent")))));

                }

                return result;
            } else {

                return result;
            }
        } catch (Exception e) {

            Log.e("error ", e.getMessage());
            return result;
        }
    }

    public ArrayList<DivitionResultSummeryMethod> getDistricPostalResultSummery(
            String districCode) {

        // throws NumberFormatException when the code is not numeric
        Integer.parseInt(districCode);

        // The parse above runs before the try block, so a non-numeric code throws to the caller
        // instead of being logged. The code is placed inside quotes in the SQL text, so it goes in
        // already checked as a number.
        String query = "select * from districpostalresultsummery where districCode ='"
                + districCode + "'";
        ArrayList<DivitionResultSummeryMethod> result = new ArrayList<DivitionResultSummeryMethod>();
        try (Cursor cursor = sqlitedb.rawQuery(query, null)) {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    result.add(new DivitionResultSummeryMethod(
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("resultID"))),
                            (cursor.getString(cursor
                                    .getColumnIndex("districCode"))),
                            null,
                            cursor.getString(cursor
                                    .getColumnIndex("pollingDivitionNo")),
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("validVote"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("rejected"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("totalPolled"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("registeredVotes"))), Double
                            .parseDouble(cursor.getString(cursor
                                    .getColumnIndex("validVotePercent"))),
                            Double.parseDouble(cursor.getString(cursor
                                    .getColumnIndex("rejectedPercent"))),
                            Double.parseDouble(cursor.getString(cursor
                                    .getColumnIndex("totalPolledPercent")))));

                }

                return result;
            } else {

                return result;
            }
        } catch (Exception e) {

            Log.e("error ", e.getMessage());
            return result;
        }
    }

    /**
     * Matches only on divitionCode, unlike the form that also requires the district code.
     */
    public ArrayList<DivitionResultSummeryMethod> getDivitionResultSummery(
            String divitionCode) {

        String query = "select * from divitionresultsummery where  divitionCode=?";
        ArrayList<DivitionResultSummeryMethod> result = new ArrayList<DivitionResultSummeryMethod>();
        // An empty list means no summary exists for the code. getCountResultSummery returns the
        // same row count without building the objects.
        try (Cursor cursor = sqlitedb.rawQuery(query, new String[]{String.valueOf(divitionCode)})) {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    result.add(new DivitionResultSummeryMethod(
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("resultID"))),
                            (cursor.getString(cursor
                                    .getColumnIndex("districCode"))),
                            cursor.getString(cursor.getColumnIndex("divitionCode")),
                            cursor.getString(cursor
                                    .getColumnIndex("pollingDivitionNo")),
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("validVote"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("rejected"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("totalPolled"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("registeredVotes"))), Double
                            .parseDouble(cursor.getString(cursor
                                    .getColumnIndex("validVotePercent"))),
                            Double.parseDouble(cursor.getString(cursor
                                    .getColumnIndex("rejectedPercent"))),
                            Double.parseDouble(cursor.getString(cursor
                                    .getColumnIndex("totalPolledPercent")))));

                }

                return result;
            } else {

                return result;
            }
        } catch (Exception e) {

            Log.e("error ", e.getMessage());
            return result;
        }
    }

    public ArrayList<DivitionResultSummeryMethod> getAllIslandSummery() {

        // Reads every island-wide summary. Normally there is one row per result id stored through
        // addAllIsland.
        String query = "select * from allilandresult";
        ArrayList<DivitionResultSummeryMethod> result = new ArrayList<DivitionResultSummeryMethod>();
        try (Cursor cursor = sqlitedb.rawQuery(query, null)) {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    // The three code places get empty strings rather than null, so a caller that
                    // checks for null treats these differently from district rows.
                    result.add(new DivitionResultSummeryMethod(
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("resultID"))), "", "", "",
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("validVote"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("rejected"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("totalPolled"))), Integer
                            .parseInt(cursor.getString(cursor
                                    .getColumnIndex("registeredVotes"))), Double
                            .parseDouble(cursor.getString(cursor
                                    .getColumnIndex("validVotePercent"))),
                            Double.parseDouble(cursor.getString(cursor
                                    .getColumnIndex("rejectedPercent"))),
                            Double.parseDouble(cursor.getString(cursor
                                    .getColumnIndex("totalPolledPercent")))));

                }

                return result;
            } else {

                return result;
            }
        } catch (Exception e) {

            Log.e("error ", e.getMessage());
            return result;
        }
    }

    public ArrayList<DivitionPartyVoteMethods> getAllIlandPartyVotes() {

        // Returns every island-wide party vote row, with no filter on result id.
        String query = "select * from allislandpartyvotes";
        ArrayList<DivitionPartyVoteMethods> result = new ArrayList<DivitionPartyVoteMethods>();
        try (Cursor cursor = sqlitedb.rawQuery(query, null)) {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    // The allIland column fills the disID place, matching how
                    // addAllIlandPartyVotes stored it. Both code places get empty strings.
                    result.add(new DivitionPartyVoteMethods(
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("resultID"))),
                            (cursor.getString(cursor
                                    .getColumnIndex("partyID"))),
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("votes"))),
                            Double.parseDouble(cursor.getString(cursor
                                    .getColumnIndex("presentage"))),
                            Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("allIland"))), "", ""));

                }

                return result;
            } else {

                return result;
            }
        } catch (Exception e) {

            Log.e("error ", e.getMessage());
            return result;
        }
    }

    /**
     * Counts the rows with select * and getCount. The filter matches the one-argument
     * getDivitionResultSummery.
     */
    public int getCountResultSummery(String divitionCode) {

        String query = "select * from divitionresultsummery where divitionCode =?";
        try (Cursor cursor = sqlitedb.rawQuery(query, new String[]{String.valueOf(divitionCode)})) {
            return cursor.getCount();
        }
    }

    /**
     * Counts postal summary rows for the bound district code. Zero means nothing has been stored
     * for that district yet.
     */
    public int getCountResultSummeryPostal(String districCode) {

        String query = "select * from districpostalresultsummery where districCode =?";
        try (Cursor cursor = sqlitedb.rawQuery(query, new String[]{String.valueOf(districCode)})) {
            return cursor.getCount();
        }
    }

    /**
     * Counts district summary rows with the same filter that getDistricResultSummery uses.
     */
    public int getCountResultSummeryDistri(String districCode) {

        String query = "select * from districresultsummery where districCode =?";
        try (Cursor cursor = sqlitedb.rawQuery(query, new String[]{String.valueOf(districCode)})) {
            return cursor.getCount();
        }
    }

    /**
     * Counts all provinces, giving the same number as the size of the getProvince list.
     */
    public int getCountProvince() {

        String query = "select * from province";
        try (Cursor cursor = sqlitedb.rawQuery(query, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Counts island-wide summary rows. There is no catch block, so a query failure throws instead
     * of returning zero.
     */
    public int getCountAllIsland() {

        String query = "select * from allilandresult";
        try (Cursor cursor = sqlitedb.rawQuery(query, null)) {
            return cursor.getCount();
        }
    }
}
