/*
 * Opens a version 1 SQLite database stored under the app's external files "Document" directory and
 * creates the productdetails table in it. An upgrade drops and rebuilds that table, discarding its
 * rows.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Set in the constructor before SQLiteOpenHelper can call onCreate or onUpgrade, which run
     * only when the database is first opened.
     */
    public String createTableSql;

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("Drop table if EXISTS productdetails");
        sqLiteDatabase.execSQL(createTableSql);
    }

    public DatabaseHelper(Context context) {

        super(context, String.valueOf(context.getExternalFilesDir("Document")) + File.separator + "Falcon QRScanner" + File.separator + "falcon_qrscanner", null, 1);
        createTableSql = "create table productdetails(_id INTEGER PRIMARY KEY, a_name INTEGER ,a_amout TEXT ,a_iconid TEXT )";

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(createTableSql);
    }
}
