// Stand-in for the marketing library's generated data-binding mapper: like the base adapters' one,
// it binds no layout and has no dependencies.
package com.lw.internalmarkiting;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
