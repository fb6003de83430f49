/*
 * Marks an entity field as a table column with the given name. isId makes it the primary key,
 * which auto-increments when its type is int, long, Integer or Long.
 */
package core.xmate.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段对应的列；isId 的列为主键，整数主键为 0 时插入由数据库自增生成
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name();

    boolean isId() default false;
}
