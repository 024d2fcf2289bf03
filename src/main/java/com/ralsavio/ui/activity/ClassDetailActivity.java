/*
 * Shows one article's detail page. It reads the article id and name that ClassListActivity stored
 * through ValtelixUtils, then asks the presenter for four things: the detail, the carousel images,
 * the service items and the prices. It fills the views as each answer arrives, and every success
 * and failure callback calls loadingDialog.dismiss. The detail answer sets ClassID, which the
 * commit button uses to pick the order screen. The service and price callbacks use adapters that
 * initData creates only after sending the requests, so those answers must arrive after initData
 * returns.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.KLog;
import com.ralsavio.adapter.ArticlePriceAdapter;
import com.ralsavio.adapter.ArticleServiceAdapter;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Item;
import com.ralsavio.bean.Team;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IClassDetailConstract;
import com.ralsavio.presenter.ClassDetailPresenter;
import com.ralsavio.ui.recyclerview.RollHeaderView;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClassDetailActivity extends ABaseActivity implements IClassDetailConstract.IClassDetailView{
    @BindView(R.id.tvBtnCommit)
    TextView tvBtnCommit;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.rlvService)
    RecyclerView rlvService;
    @BindView(R.id.rlvPrice)
    RecyclerView rlvPrice;
    //轮播图地址
    public static String[] imgUrls;
    //轮播图列表
    private List<Item> Images;
    //服务项目列表
    private List<Item> ServicesList;
    //价格标准列表
    private List<Item> PriceList;
    private Team mTeams;
    private IClassDetailConstract.IClassDetailPresenter mPresenter;
    private ArticleServiceAdapter ServiceAdapter;
    private ArticlePriceAdapter PriceAdapter;
    private String ClassID;
    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_classdetail_collect;
    }

    @Override
    public void initData() {
        // The title and article id come from values that ClassListActivity wrote with
        // putEncryptDataByMsg before it started this screen.
        mHeader.setTitleText(ValtelixUtils.getEncryptDataByMsg(Constants.ARTICLE_NAME));
        mHeader.setBackText(getString(R.string.back));

        if (mPresenter == null) {
            mPresenter = new ClassDetailPresenter();
        }
        mPresenter.attachView(this);

        Images = new ArrayList<>();
        ServicesList = new ArrayList<>();
        PriceList = new ArrayList<>();
        // All four requests use the same article id, and each answer is handled by its own
        // callback below, so the code does not rely on any order between them.
        mPresenter.requestClassDetail(ValtelixUtils.getEncryptDataByMsg(Constants.ARTICLE_ID));
        mPresenter.requestImgList(ValtelixUtils.getEncryptDataByMsg(Constants.ARTICLE_ID));
        mPresenter.requestService(ValtelixUtils.getEncryptDataByMsg(Constants.ARTICLE_ID));
        mPresenter.requestPrice(ValtelixUtils.getEncryptDataByMsg(Constants.ARTICLE_ID));
        ServiceAdapter = new ArticleServiceAdapter(mContext);
        rlvService.setLayoutManager(new LinearLayoutManager(mContext));
        // Service items are laid out two per row.
        rlvService.setLayoutManager(new GridLayoutManager(mContext, 2));
        rlvService.setAdapter(ServiceAdapter);
        PriceAdapter = new ArticlePriceAdapter(mContext);
        rlvPrice.setLayoutManager(new LinearLayoutManager(mContext));
        rlvPrice.setAdapter(PriceAdapter);
    }

    @Override
    public void setListener() {
        tvBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClassID is set only by onGetClassDetailSuccess; until then a tap does nothing.
                // Ids "5" and "8" open PlaceOrderActivity; every other id opens PlaceYyOrderActivity.
                if(ClassID == null){
                    return;
                }
                if(ClassID.equals("5")||ClassID.equals("8")){
                    Intent intent = new Intent(mContext, PlaceOrderActivity.class);
                    startActivityForResult(intent, 100);
                }else {
                    Intent intent = new Intent(mContext, PlaceYyOrderActivity.class);
                    startActivityForResult(intent, 100);
                }

            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isShowFooter() {
        return false;
    }

    @Override
    public void onGetClassDetailSuccess(Team class_) {
        if(class_ != null){
            // The introduction is HTML and is rendered with Html.fromHtml; a null Team leaves both
            // the text and ClassID unchanged.
            tvContent.setText(Html.fromHtml(class_.getIntroduce()));
            ClassID = class_.getID();
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onGetImgListSuccess(List<Item> img_list) {
        // A null or empty answer keeps the images from an earlier answer, and the joined URLs also
        // go into the static imgUrls, which every instance of this class shares.
        FrameLayout img_line = (FrameLayout) findViewById(R.id.img_content);
        if(img_list != null && img_list.size() > 0){
            Images.clear();
            Images.addAll(img_list);
        }
        StringBuilder builder = new StringBuilder();
        for(Item item : Images){
            builder.append(item.getImagesUrl()).append(",");
        }
        // URLs are joined and split again, so a URL must not contain a comma. For example, "a" and
        // "b" give "a,b,", which splits to ["a","b"] because split drops trailing empty strings. No
        // images give no URL.
        imgUrls = builder.length() == 0 ? new String[0] : builder.toString().split(",");
        List<String> urlList = Arrays.asList(imgUrls);

        // A new RollHeaderView is built from the URL list and added to the img_content frame; a
        // tap on it only shows a toast with the clicked position.
        RollHeaderView rollHeaderView = new RollHeaderView(this);
        rollHeaderView.setImgUrlData(urlList);
        rollHeaderView.setOnHeaderViewClickListener(new RollHeaderView.HeaderViewClickListener() {
            @Override
            public void HeaderViewClick(int clickPosition) {
                Toast.makeText(ClassDetailActivity.this,"点击 : "+clickPosition,Toast.LENGTH_SHORT).show();
            }
        });
        img_line.addView(rollHeaderView);
        loadingDialog.dismiss();
    }

    @Override
    public void onGetServiceSuccess(List<Item> service_list) {
        // A null or empty answer keeps the current list and adapter contents; otherwise the list
        // is replaced and the grid is redrawn.
        if(service_list != null && service_list.size() > 0){
            ServicesList.clear();
            ServicesList.addAll(service_list);
            ServiceAdapter.setDataList(ServicesList);
            ServiceAdapter.notifyDataSetChanged();
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onGetPriceSuccess(List<Item> price_list) {
        // The price list follows the same rule as the service list: only a non-empty answer
        // replaces PriceList.
        if(price_list != null && price_list.size() > 0){
            PriceList.clear();
            PriceList.addAll(price_list);
            PriceAdapter.setDataList(PriceList);
            PriceAdapter.notifyDataSetChanged();
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onGetClassDetailFailed(String msg) {
        // Failures are only logged, and the views keep whatever they showed before.
        KLog.e(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void onGetImgListFailed(String msg) {
        KLog.e(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void onGetServiceFailed(String msg) {
        KLog.e(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void onGetPriceFailed(String msg) {
        KLog.e(msg);
        loadingDialog.dismiss();
    }
}
