package com.loopeer.android.apps.gofly.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.a.a_2;
import com.raizlabs.android.dbflow.d.a.a.b_2;
import com.raizlabs.android.dbflow.d.a.a.c_2;
import com.raizlabs.android.dbflow.d.a.a.d_2;
import com.raizlabs.android.dbflow.d.a.a.f;
import com.raizlabs.android.dbflow.d.a.e_2;
import com.raizlabs.android.dbflow.d.a.n;
import com.raizlabs.android.dbflow.d.a.o;
import com.raizlabs.android.dbflow.e.g;

/**
 * Maps Locus onto the `Sport` table. allColumns, c(), d(), bindContentValues, bindStatement and
 * loadFromCursor must all name the same nine columns, and the two binders must use one order.
 */
public final class SportAdapter extends g {
   public static final f<String> idColumn = new f(Locus.class, "id");
   public static final c_2 speedColumn = new c_2(Locus.class, "speed");
   public static final c_2 durationColumn = new c_2(Locus.class, "duration");
   public static final c_2 distanceColumn = new c_2(Locus.class, "distance");
   public static final d_2 startTimeColumn = new d_2(Locus.class, "startTime");
   public static final d_2 endTimeColumn = new d_2(Locus.class, "endTime");
   public static final f<String> locusColumn = new f(Locus.class, "locus");
   public static final f<String> locusLocalColumn = new f(Locus.class, "locusLocal");
   public static final f<String> locusKeyColumn = new f(Locus.class, "locusKey");
   public static final b_2[] allColumns;

   static {
      // Order follows the table definition, with id first and locusKey last.
      allColumns = new b_2[]{idColumn, speedColumn, durationColumn, distanceColumn, startTimeColumn, endTimeColumn, locusColumn, locusLocalColumn, locusKeyColumn};
   }

   // Untyped overrides forward to the typed Locus methods.
   @Override
   public e_2 a(Object model) {
      return this.buildIdCondition((Locus) model);
   }

   @Override
   public void a(ContentValues contentValues, Object model) {
      this.bindContentValues(contentValues, (Locus) model);
   }

   @Override
   public void a(Cursor cursor, Object model) {
      this.loadFromCursor(cursor, (Locus) model);
   }

   @Override
   public void a(com.raizlabs.android.dbflow.e.a.f statement, Object model, int start) {
      this.bindStatement(statement, (Locus) model, start);
   }

   @Override
   public boolean a(Object model, com.raizlabs.android.dbflow.e.a.g transaction) {
      return this.deleteRecord((Locus) model, transaction);
   }

   @Override
   public Object g() {
      return this.createModel();
   }

   public SportAdapter(com.raizlabs.android.dbflow.config.d_2 databaseDefinition, com.raizlabs.android.dbflow.config.c_2 holder) {
      super(holder);
   }

   @Override
   public final Class<Locus> a() {
      return Locus.class;
   }

   public final void bindContentValues(ContentValues contentValues, Locus model) {
      // Backticks quote the names as the SQL does. A null String field is stored as SQL NULL.
      contentValues.put("`id`", model.id != null ? model.id:null);
      contentValues.put("`speed`", Integer.valueOf(model.speed));
      contentValues.put("`duration`", Integer.valueOf(model.duration));
      contentValues.put("`distance`", Integer.valueOf(model.distance));
      contentValues.put("`startTime`", Long.valueOf(model.startTime));
      contentValues.put("`endTime`", Long.valueOf(model.endTime));
      contentValues.put("`locus`", model.locus != null ? model.locus:null);
      contentValues.put("`locusLocal`", model.locusLocal != null ? model.locusLocal:null);
      contentValues.put("`locusKey`", model.locusKey != null ? model.locusKey:null);
   }

   /**
    * Placeholders are 1-based and offset by start, so with start 0 id goes to 1 and locusKey to 9,
    * matching the column list in c(). A null field takes the one-argument call instead of a value.
    */
   public final void bindStatement(com.raizlabs.android.dbflow.e.a.f statement, Locus model, int start) {
      if(model.id != null) {
         statement.a(start + 1, model.id);
      } else {
         statement.a(start + 1);
      }

      statement.a(start + 2, model.speed);
      statement.a(start + 3, model.duration);
      statement.a(start + 4, model.distance);
      statement.a(start + 5, model.startTime);
      statement.a(start + 6, model.endTime);
      if(model.locus != null) {
         statement.a(start + 7, model.locus);
      } else {
         statement.a(start + 7);
      }

      if(model.locusLocal != null) {
         statement.a(start + 8, model.locusLocal);
      } else {
         statement.a(start + 8);
      }

      if(model.locusKey != null) {
         statement.a(start + 9, model.locusKey);
      } else {
         statement.a(start + 9);
      }

   }

   @Override
   public final String b() {
      return "`Sport`";
   }

   @Override
   public final String c() {
      // In SQLite, OR REPLACE here overrides the table's ON CONFLICT FAIL on startTime. A row
      // whose id or startTime already exists therefore replaces the old row instead of failing.
      return "INSERT OR REPLACE INTO `Sport`(`id`,`speed`,`duration`,`distance`,`startTime`,`endTime`,`locus`,`locusLocal`,`locusKey`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String d() {
      // id is a TEXT primary key and startTime is unique, so no two stored records share a start
      // time.
      return "CREATE TABLE IF NOT EXISTS `Sport`(`id` TEXT,`speed` INTEGER,`duration` INTEGER,`distance` INTEGER,`startTime` INTEGER UNIQUE ON CONFLICT FAIL,`endTime` INTEGER,`locus` TEXT,`locusLocal` TEXT,`locusKey` TEXT, PRIMARY KEY(`id`));";
   }

   @Override
   public final a_2 f() {
      return a_2.REPLACE;
   }

   /**
    * Columns are looked up by bare name. A column missing from the cursor (-1) or holding NULL
    * sets numbers to 0 and strings to null, so every field is reset even with a partial
    * projection.
    */
   public final void loadFromCursor(Cursor cursor, Locus model) {
      int columnIndex = cursor.getColumnIndex("id");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         model.id = cursor.getString(columnIndex);
      } else {
         model.id = null;
      }

      columnIndex = cursor.getColumnIndex("speed");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         model.speed = cursor.getInt(columnIndex);
      } else {
         model.speed = 0;
      }

      columnIndex = cursor.getColumnIndex("duration");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         model.duration = cursor.getInt(columnIndex);
      } else {
         model.duration = 0;
      }

      columnIndex = cursor.getColumnIndex("distance");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         model.distance = cursor.getInt(columnIndex);
      } else {
         model.distance = 0;
      }

      columnIndex = cursor.getColumnIndex("startTime");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         model.startTime = cursor.getLong(columnIndex);
      } else {
         model.startTime = 0L;
      }

      columnIndex = cursor.getColumnIndex("endTime");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         model.endTime = cursor.getLong(columnIndex);
      } else {
         model.endTime = 0L;
      }

      columnIndex = cursor.getColumnIndex("locus");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         model.locus = cursor.getString(columnIndex);
      } else {
         model.locus = null;
      }

      columnIndex = cursor.getColumnIndex("locusLocal");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         model.locusLocal = cursor.getString(columnIndex);
      } else {
         model.locusLocal = null;
      }

      columnIndex = cursor.getColumnIndex("locusKey");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         model.locusKey = cursor.getString(columnIndex);
      } else {
         model.locusKey = null;
      }

   }

   public final boolean deleteRecord(Locus model, com.raizlabs.android.dbflow.e.a.g transaction) {
      // Deletes only the rows whose id equals model.id, and returns the result unchanged.
      boolean delete = o.b().a(Locus.class).a(new n[]{this.buildIdCondition(model)}).c(transaction);
      return delete;
   }

   /**
    * Matches on id alone, the table's primary key.
    */
   public final e_2 buildIdCondition(Locus model) {
      e_2 clause = e_2.h();
      clause.a(idColumn.a(model.id));
      return clause;
   }

   public final Locus createModel() {
      return new Locus();
   }
}
