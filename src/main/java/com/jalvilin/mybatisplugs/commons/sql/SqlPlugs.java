/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.jalvilin.mybatisplugs.commons.sql;

public class SqlPlugs {

}
