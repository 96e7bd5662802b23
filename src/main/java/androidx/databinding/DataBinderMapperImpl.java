/*
 * Registers the app's generated mapper once, at construction; every later layout lookup goes
 * through the merged mapper's list.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It hands every layout to the app's mapper,
 * which adds the adapters library's mapper itself.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalderen.planningpoker.DataBinderMapperImpl());
  }
}
