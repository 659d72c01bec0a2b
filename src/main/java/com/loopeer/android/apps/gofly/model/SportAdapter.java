/*
 * Persists Locus objects in the `Sport` table for the DBFlow ORM. The Object-typed overrides cast
 * to Locus and forward to typed twins: bindContentValues and bindStatement write the fields out,
 * loadFromCursor reads them back, and buildIdCondition supplies the id-only WHERE clause used by
 * getPrimaryConditionClause and exists. Inserts run as INSERT OR REPLACE, so writing a Locus whose
 * id already exists overwrites that row instead of failing. newInstance yields an empty Locus for
 * loadFromCursor to fill.
 */
package com.loopeer.android.apps.gofly.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Maps Locus onto the `Sport` table. allColumns, getInsertStatementQuery(), getCreationQuery(), bindContentValues, bindStatement and
 * loadFromCursor must all name the same nine columns, and the two binders must use one order.
 */
public final class SportAdapter extends ModelAdapter {
   /**
    * Column descriptors tied to Locus for building typed queries; idColumn is the only one used
    * for row matching here, through buildIdCondition.
    */
   public static final Property<String> idColumn = new Property(Locus.class, "id");
   public static final IntProperty speedColumn = new IntProperty(Locus.class, "speed");
   public static final IntProperty durationColumn = new IntProperty(Locus.class, "duration");
   public static final IntProperty distanceColumn = new IntProperty(Locus.class, "distance");
   public static final LongProperty startTimeColumn = new LongProperty(Locus.class, "startTime");
   public static final LongProperty endTimeColumn = new LongProperty(Locus.class, "endTime");
   public static final Property<String> locusColumn = new Property(Locus.class, "locus");
   public static final Property<String> locusLocalColumn = new Property(Locus.class, "locusLocal");
   public static final Property<String> locusKeyColumn = new Property(Locus.class, "locusKey");
   public static final IProperty[] allColumns;

   static {
      allColumns = new IProperty[]{idColumn, speedColumn, durationColumn, distanceColumn, startTimeColumn, endTimeColumn, locusColumn, locusLocalColumn, locusKeyColumn};
   }

   /**
    * Each Object-typed override below casts to Locus before delegating, so passing any other model
    * type throws ClassCastException.
    */
   @Override
   public ConditionGroup getPrimaryConditionClause(Object model) {
      return this.buildIdCondition((Locus) model);
   }

   @Override
   public void bindToContentValues(ContentValues contentValues, Object model) {
      this.bindContentValues(contentValues, (Locus) model);
   }

   @Override
   public void loadFromCursor(Cursor cursor, Object model) {
      this.loadFromCursor(cursor, (Locus) model);
   }

   @Override
   public void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Object model, int start) {
      this.bindStatement(statement, (Locus) model, start);
   }

   @Override
   public boolean exists(Object model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper transaction) {
      return this.exists((Locus) model, transaction);
   }

   @Override
   public Object newInstance() {
      return this.createModel();
   }

   public SportAdapter(com.raizlabs.android.dbflow.config.DatabaseHolder holder, com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
   }

   @Override
   public final Class<Locus> getModelClass() {
      return Locus.class;
   }

   /**
    * Keys carry backticks to match the quoted names in the SQL strings; the int and long fields
    * are boxed, and a null String field is put as an explicit null value rather than left out.
    */
   public final void bindContentValues(ContentValues contentValues, Locus model) {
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
    * matching the column list in getInsertStatementQuery(). A null field takes the one-argument call instead of a value.
    */
   public final void bindStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Locus model, int start) {
      if(model.id != null) {
         statement.bindString(start + 1, model.id);
      } else {
         statement.bindNull(start + 1);
      }

      // The int fields speed, duration and distance widen to long here, which suits their INTEGER
      // columns; bindLong covers both sizes.
      statement.bindLong(start + 2, model.speed);
      statement.bindLong(start + 3, model.duration);
      statement.bindLong(start + 4, model.distance);
      statement.bindLong(start + 5, model.startTime);
      statement.bindLong(start + 6, model.endTime);
      if(model.locus != null) {
         statement.bindString(start + 7, model.locus);
      } else {
         statement.bindNull(start + 7);
      }

      if(model.locusLocal != null) {
         statement.bindString(start + 8, model.locusLocal);
      } else {
         statement.bindNull(start + 8);
      }

      if(model.locusKey != null) {
         statement.bindString(start + 9, model.locusKey);
      } else {
         statement.bindNull(start + 9);
      }

   }

   @Override
   public final String getTableName() {
      return "`Sport`";
   }

   @Override
   public final String getInsertStatementQuery() {
      // The OR REPLACE in the statement takes precedence over the column-level ON CONFLICT FAIL on
      // startTime, so an insert whose startTime matches a row with a different id deletes that row
      // instead of failing.
      return "INSERT OR REPLACE INTO `Sport`(`id`,`speed`,`duration`,`distance`,`startTime`,`endTime`,`locus`,`locusLocal`,`locusKey`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // id is the TEXT primary key, so buildIdCondition matches at most one row; startTime is also
      // UNIQUE, and its FAIL resolution applies to any write that does not name its own conflict
      // resolution.
      return "CREATE TABLE IF NOT EXISTS `Sport`(`id` TEXT,`speed` INTEGER,`duration` INTEGER,`distance` INTEGER,`startTime` INTEGER UNIQUE ON CONFLICT FAIL,`endTime` INTEGER,`locus` TEXT,`locusLocal` TEXT,`locusKey` TEXT, PRIMARY KEY(`id`));";
   }

   @Override
   public final ConflictAction getInsertOnConflictAction() {
      // Agrees with the OR REPLACE already written into getInsertStatementQuery.
      return ConflictAction.REPLACE;
   }

   public final void loadFromCursor(Cursor cursor, Locus model) {
      // Columns are found by name, so the cursor's column order does not matter. A column missing
      // from the cursor (index -1) or holding SQL NULL resets the field: Strings to null, numbers
      // to 0. For example, a cursor selecting only id and speed leaves duration, distance,
      // startTime and endTime at 0 and the three locus strings null, overwriting whatever the
      // model held before.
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

   /**
    * Uses the same id-only clause as getPrimaryConditionClause, so it agrees with the row an
    * update or delete would target.
    */
   public final boolean exists(Locus model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper transaction) {
      // True when a row's id equals model.id.
      return SQLite.selectCountOf().from(Locus.class).where(new SQLCondition[]{this.buildIdCondition(model)}).hasData(transaction);
   }

   /**
    * Builds a one-term AND group, id = model.id; no other column takes part, so two Locus objects
    * with the same id but different startTime count as the same row.
    */
   public final ConditionGroup buildIdCondition(Locus model) {
      ConditionGroup clause = ConditionGroup.clause();
      clause.and(idColumn.eq(model.id));
      return clause;
   }

   /**
    * Returns a blank Locus; newInstance hands this out so loadFromCursor can fill it.
    */
   public final Locus createModel() {
      return new Locus();
   }
}
