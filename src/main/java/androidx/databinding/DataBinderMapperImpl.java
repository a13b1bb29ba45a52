package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it merges the app's mapper, which adds the libraries'
 * mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welletix.ausflug.DataBinderMapperImpl());
  }
}
