/*
 * Gathers a merchant certification form in one object. One constructor fills the basic shop
 * profile; the other fills the company and legal details. add() later overwrites the company
 * fields and fills the supplement fields. The Region, Cate and UserType inputs are flattened into
 * names, ids and ints at construction. Only the ten basic-profile fields are written to a Parcel,
 * so values set by the second constructor or by add() come back null after a round trip.
 */
package net.galvotro.i365.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import net.galvotro.i365.bean.response.Cate;
import net.galvotro.i365.bean.response.Region;

public class BusinessCertificationRequest implements Parcelable{
    private int userType;
    private String shop_name;
    private int industryid;
    private String industry;       //所属行业
    private String description;
    private String province;
    private int provinceid;        //省id
    private String area;
    private int areaid;       //地区id
    private String address;       //经营地址
    private String remark;
    private String tax_account;        //纳税人识别号
    private String company_name;       //公司名称
    private String business_licence;
    private String legalcard;   //法人身份证号码
    private String responsible;    //商家联系人名称
    private String shop_tell;    //联系人电话
    private String authorization;  //授权书
    //认证补充信息
    private String shop_logo;
    private String business_licence2;
    private String scale;         //规模
    private String main_business;


    /**
     * userType, industry, province and area must all be non-null, since each is read at once;
     * userType is kept only as the int from getType().
     */
    public BusinessCertificationRequest(UserType userType, String shop_name, Cate industry,
                                        String description, Region province, Region area,
                                        String address) {
        this.userType = userType.getType();
        this.shop_name = shop_name;
        this.industryid = industry.getId();
        this.industry = industry.getName();
        this.description = description;
        this.province = province.getAreaName();
        this.provinceid = province.getAreaId();
        this.area = area.getAreaName();
        this.areaid = area.getAreaId();
        this.address = address;
    }

    /**
     * Takes userType as a plain int and keeps only the area's id, not its name. shop_name,
     * description, address, province, provinceid and area stay null or 0.
     */
    public BusinessCertificationRequest(Cate industry,
                                        String legalcard, int userType,
                                        String remark,
                                        String tax_account,
                                        String company_name,
                                        String business_licence,
                                        Region area,
                                        String responsible,
                                        String shop_tell,
                                        String authorization) {
        this.userType = userType;
        this.remark = remark;
        this.tax_account = tax_account;
        this.company_name = company_name;
        this.business_licence = business_licence;
        this.areaid = area.getAreaId();
        this.legalcard = legalcard;
        this.industryid = industry.getId();
        this.industry = industry.getName();
        this.responsible = responsible;
        this.shop_tell = shop_tell;
        this.authorization = authorization;
    }

    //补充认证信息
    public void add(String shop_logo,
                    String tax_account,
                    String company_name,
                    String business_licence,
                    String responsible,
                    String shop_tell,
                    String scale,
                    String main_business) {
        // Replaces tax_account, company_name, business_licence, responsible and shop_tell even if
        // the second constructor already set them; for example, a tax_account passed there is
        // lost. It also fills shop_logo, scale and main_business, and leaves business_licence2
        // untouched.
        this.shop_logo = shop_logo;
        this.tax_account = tax_account;
        this.company_name = company_name;
        this.business_licence = business_licence;
        this.responsible = responsible;
        this.shop_tell = shop_tell;
        this.scale = scale;
        this.main_business = main_business;
    }

    /**
     * Reads the ten values in exactly the order writeToParcel writes them, with ints and strings
     * interleaved; changing one side without the other shifts every later field.
     */
    protected BusinessCertificationRequest(Parcel in) {
        userType = in.readInt();
        shop_name = in.readString();
        industryid = in.readInt();
        industry = in.readString();
        description = in.readString();
        province = in.readString();
        provinceid = in.readInt();
        area = in.readString();
        areaid = in.readInt();
        address = in.readString();
    }

    /**
     * Lets the platform rebuild instances from a parcel; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<BusinessCertificationRequest> CREATOR = new Creator<BusinessCertificationRequest>() {
        @Override
        public BusinessCertificationRequest createFromParcel(Parcel in) {
            return new BusinessCertificationRequest(in);
        }

        @Override
        public BusinessCertificationRequest[] newArray(int size) {
            return new BusinessCertificationRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // remark, the company and legal fields and the add() fields are not written here.
        parcel.writeInt(userType);
        parcel.writeString(shop_name);
        parcel.writeInt(industryid);
        parcel.writeString(industry);
        parcel.writeString(description);
        parcel.writeString(province);
        parcel.writeInt(provinceid);
        parcel.writeString(area);
        parcel.writeInt(areaid);
        parcel.writeString(address);
    }

    /**
     * Returns the stored int code; the UserType object itself is not kept.
     */
    public int getUserType() {
        return userType;
    }
}
