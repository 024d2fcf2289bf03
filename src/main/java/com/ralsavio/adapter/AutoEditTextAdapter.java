package com.ralsavio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.ralsavio.ui.activity.ChooseAddressActivity;
import com.ralsavio.ui.activity.PlaceOrderActivity;
import com.ralsavio.ui.activity.PlaceYyOrderActivity;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

public class AutoEditTextAdapter extends BaseRvAdapter<SuggestionResult.SuggestionInfo> {
    private Context mContext;
    public LinearLayout tvChooseAddress;

    public AutoEditTextAdapter(Context context) {
        super(context, R.layout.item_addresslist);
        this.mContext = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final SuggestionResult.SuggestionInfo suggestion, int position) {
        ((TextView) holder.getView(R.id.name)).setText(suggestion.getKey());
        ((TextView) holder.getView(R.id.address)).setText(suggestion.getAddress());
        // Reassigned on every bind, so this field refers to the last bound row's view.
        tvChooseAddress = holder.getView(R.id.tvChooseAddress);
        tvChooseAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The booking form asks with "sign" "10"; any other caller is the emergency form.
                boolean booking = "10".equals(((ChooseAddressActivity) mContext).getIntent().getStringExtra("sign"));
                Intent intent = new Intent(v.getContext(), booking ? PlaceYyOrderActivity.class : PlaceOrderActivity.class);
                // The form's own extras (a contact picked before) come back with the address.
                intent.putExtras(((ChooseAddressActivity) mContext).getIntent());
                // The whole suggestion goes out as the ADDRESS_INFO extra, so the next screen gets
                // this row's key and address.
                intent.putExtra("ADDRESS_INFO", suggestion);
                // mContext must be a ChooseAddressActivity, because the click casts it and
                // finishes it right after starting the order form.
                v.getContext().startActivity(intent);
                ((ChooseAddressActivity)mContext).finish();
            }
        });

    }
}
