package com.zenmelin.service.db.base;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 单表DAO基础类。
 * <p>
 * 表名取自子类 createTable() 的建表语句;列名即实体的字段名,表中没有的字段忽略。
 * 查询、删除的条件由实体中非空字段组成(col = ? AND ...),条件实体为null表示所有记录;
 * 更新只写入非空字段。
 */
public abstract class BaseDao<T, ID> {

    /**
     * Captures the first word after "create table", with an optional "if not exists" and an
     * opening quote, backtick or bracket, so "CREATE TABLE IF NOT EXISTS `photo` (" yields photo.
     */
    private static final Pattern TABLE_NAME_PATTERN = Pattern.compile(
            "create\\s+table\\s+(?:if\\s+not\\s+exists\\s+)?[\"`\\[]?(\\w+)", Pattern.CASE_INSENSITIVE);

    protected SQLiteDatabase database;

    protected Class<T> entityClass;

    private String tableName;

    /**
     * 实体中对应表列的字段,列名 -> 字段
     */
    private Map<String, Field> columnFields;

    /**
     * 实体的所有实例字段,字段名 -> 字段(用于原生SQL结果的映射)
     */
    private Map<String, Field> entityFields;

    /**
     * 建表语句,须为 create table if not exists 形式
     */
    protected abstract String createTable();

    /**
     * 由DaoManager调用:注入数据库与实体类型,并建表
     */
    public void initDao(SQLiteDatabase database, Class<T> entityClass) {
        this.database = database;
        this.entityClass = entityClass;
        // Runs on every init, which is why the statement has to be "if not exists".
        database.execSQL(createTable());
        entityFields = getEntityFields(entityClass);
        Set<String> columns = new HashSet<String>();
        // The table is read only after it is created, so fields without a column are left out of
        // every write and condition.
        Cursor cursor = database.rawQuery("PRAGMA table_info(" + getTableName() + ")", null);
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        // A LinkedHashMap keeps the entity's field order, which fixes the column order in
        // conditions and their arguments.
        columnFields = new LinkedHashMap<String, Field>();
        for (Map.Entry<String, Field> entry : entityFields.entrySet()) {
            if (columns.contains(entry.getKey())) {
                columnFields.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public String getTableName() {
        // The name is parsed once and then cached.
        if (tableName == null) {
            Matcher matcher = TABLE_NAME_PATTERN.matcher(createTable());
            if (!matcher.find()) {
                throw new IllegalStateException("no table name in: " + createTable());
            }
            tableName = matcher.group(1);
        }
        return tableName;
    }

    public Long insert(T entity) {
        // Returns SQLiteDatabase.insert's result, the new row id or −1, and null fields are
        // omitted so the columns keep their defaults.
        return database.insert(getTableName(), null, toContentValues(entity));
    }

    public int delete(T where) {
        List<String> args = new ArrayList<String>();
        String selection = toSelection(where, args);
        // A null entity, or one with every field null, gives no condition, and the delete removes
        // every row.
        return database.delete(getTableName(), selection, toArray(args));
    }

    public int update(T values, T where) {
        ContentValues contentValues = toContentValues(values);
        // The early return handles an entity with no non-null field, since there is nothing to
        // set.
        if (contentValues.size() == 0) {
            return 0;
        }
        List<String> args = new ArrayList<String>();
        String selection = toSelection(where, args);
        // As with delete, a null or empty condition updates every row.
        return database.update(getTableName(), contentValues, selection, toArray(args));
    }

    public List<T> query(T where, Class<T> entityClass) {
        return query(where, entityClass, null, null, null);
    }

    public List<T> query(T where, Class<T> entityClass, String orderBy, String groupBy, String having) {
        List<String> args = new ArrayList<String>();
        String selection = toSelection(where, args);
        // Passing null columns selects all of them; note that SQLiteDatabase.query takes groupBy,
        // having, orderBy, a different order from this method's parameters.
        Cursor cursor = database.query(getTableName(), null, selection, toArray(args), groupBy, having, orderBy);
        return toEntityList(cursor, entityClass);
    }

    public Long queryCount(T where) {
        List<String> args = new ArrayList<String>();
        String selection = toSelection(where, args);
        // With a null selection, queryNumEntries counts the whole table.
        return DatabaseUtils.queryNumEntries(database, getTableName(), selection, toArray(args));
    }

    public List<T> query(String sql, String[] selectionArgs, Class<T> entityClass) {
        // Result columns, or their aliases, are matched to fields by name; columns with no
        // matching field are ignored.
        return toEntityList(database.rawQuery(sql, selectionArgs), entityClass);
    }

    /**
     * 原生SQL查询,每行一个 列名(别名) -> 值 的Map
     */
    public List<Map<String, Object>> query(String sql, String[] selectionArgs) {
        List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
        Cursor cursor = database.rawQuery(sql, selectionArgs);
        try {
            int columnCount = cursor.getColumnCount();
            while (cursor.moveToNext()) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                for (int i = 0; i < columnCount; i++) {
                    Object value;
                    switch (cursor.getType(i)) {
                        // Each value keeps SQLite's storage type, and a NULL column takes the
                        // default branch and maps to null.
                        case Cursor.FIELD_TYPE_INTEGER:
                            value = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            value = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            value = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            value = cursor.getBlob(i);
                            break;
                        default:
                            value = null;
                            break;
                    }
                    // If two result columns share a name, the later value replaces the earlier one
                    // in the row map.
                    row.put(cursor.getColumnName(i), value);
                }
                resultList.add(row);
            }
        } finally {
            cursor.close();
        }
        return resultList;
    }

    private static Map<String, Field> getEntityFields(Class<?> clazz) {
        Map<String, Field> fields = new LinkedHashMap<String, Field>();
        // The walk starts at the subclass, so a field there wins over a superclass field of the
        // same name.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static, transient and synthetic fields never become columns or mapping targets.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || fields.containsKey(field.getName())) {
                    continue;
                }
                // Made accessible once here, so private fields can be read and written later.
                field.setAccessible(true);
                fields.put(field.getName(), field);
            }
        }
        return fields;
    }

    private Object getValue(Field field, T entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private ContentValues toContentValues(T entity) {
        ContentValues values = new ContentValues();
        if (entity == null) {
            return values;
        }
        for (Map.Entry<String, Field> entry : columnFields.entrySet()) {
            Object value = getValue(entry.getValue(), entity);
            String column = entry.getKey();
            // Skipping null values is what makes update write only the fields that are set.
            if (value == null) {
                continue;
            }
            if (value instanceof String) {
                values.put(column, (String) value);
            } else if (value instanceof Integer) {
                values.put(column, (Integer) value);
            } else if (value instanceof Long) {
                values.put(column, (Long) value);
            } else if (value instanceof Double) {
                values.put(column, (Double) value);
            } else {
                // Any other type, such as Boolean, is stored as its text, for example "true";
                // readValue does not read such fields back.
                values.put(column, String.valueOf(value));
            }
        }
        return values;
    }

    /**
     * 由条件实体的非空字段生成 col = ? AND ... ,参数追加到args;没有条件时返回null
     */
    private String toSelection(T where, List<String> args) {
        if (where == null) {
            return null;
        }
        StringBuilder selection = new StringBuilder();
        for (Map.Entry<String, Field> entry : columnFields.entrySet()) {
            Object value = getValue(entry.getValue(), where);
            // A null field is no condition at all, so this form cannot express "col IS NULL".
            if (value == null) {
                continue;
            }
            if (selection.length() > 0) {
                selection.append(" AND ");
            }
            selection.append(entry.getKey()).append(" = ?");
            args.add(String.valueOf(value));
        }
        return selection.length() > 0 ? selection.toString() : null;
    }

    private static String[] toArray(List<String> args) {
        // A non-empty selection always has exactly one argument per placeholder, and an empty list
        // pairs with a null selection.
        return args.isEmpty() ? null : args.toArray(new String[args.size()]);
    }

    private List<T> toEntityList(Cursor cursor, Class<T> clazz) {
        List<T> resultList = new ArrayList<T>();
        // The cached field map is reused for the DAO's own entity class, and any other class is
        // scanned on each call.
        Map<String, Field> fields = clazz == entityClass ? entityFields : getEntityFields(clazz);
        try {
            int columnCount = cursor.getColumnCount();
            while (cursor.moveToNext()) {
                T entity;
                try {
                    // A public or otherwise accessible no-argument constructor is needed, since
                    // setAccessible is not called here.
                    entity = clazz.getDeclaredConstructor().newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException("can not create entity " + clazz.getName(), e);
                }
                for (int i = 0; i < columnCount; i++) {
                    Field field = fields.get(cursor.getColumnName(i));
                    // NULL columns and columns with no field leave the field at the value the
                    // constructor gave it.
                    if (field == null || cursor.isNull(i)) {
                        continue;
                    }
                    // The field's declared type decides the getter, so only String, Integer, Long
                    // and Double fields are filled; a primitive int or long field gets null here
                    // and stays unset.
                    Object value = readValue(cursor, i, field.getType());
                    if (value != null) {
                        try {
                            field.set(entity, value);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
                resultList.add(entity);
            }
        } finally {
            // The cursor is closed even when creating or filling an entity throws.
            cursor.close();
        }
        return resultList;
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == Long.class) {
            return cursor.getLong(index);
        } else if (type == Double.class) {
            return cursor.getDouble(index);
        }
        return null;
    }
}
