/*
 * Marker annotation with no elements; with default retention it is not readable through runtime
 * reflection.
 */
package com.velrinix.entity;

public @interface ID {
}
