// Stands in for the fastui list library (not served by any registry; a small replacement): the
// provider a list screen implements; its members are those of ListConfig.
package com.fastui.list;

import com.fastui.config.ListConfig;

public interface ListDataProvider<T> extends ListConfig<T> {
}
