package androidx.databinding;

/** Normally generated into every app: DataBindingUtil instantiates this class by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorrelix.android.DataBinderMapperImpl());
    }
}
