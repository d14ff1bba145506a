package com.syvilin.maceexam;

/**
 * Declared as a field type by the quiz screens.
 */
public class ListitemDetails {
}
