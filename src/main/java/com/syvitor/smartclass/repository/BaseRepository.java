/*
 * Empty base type that the repositories extend; it adds no state or behavior.
 */
package com.syvitor.smartclass.repository;

public class BaseRepository {
}
