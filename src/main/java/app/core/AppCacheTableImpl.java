package app.core;

// Default app cache table.
public class AppCacheTableImpl implements AppCacheTable {
}
