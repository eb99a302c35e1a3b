/*
 * Holds one drug or service entry and has no logic. Every field is private and has a getter and
 * setter pair that stores and returns the value unchanged. Most descriptive fields are typed
 * Object, so their values come back untyped. The typed fields are a boxed Long id, a boxed Double
 * price, several strings and an int serviceNumber.
 */
package io.nurse.account.xapp.bean;

public class DrugsServiceBean {

    /**
     * This is a boxed Long and stays null until it is set. Unboxing a null id into a long throws
     * NullPointerException.
     */
    private Long id;
    private String name;
    private String genericName;
    private String specification;
    /**
     * This is typed Object, so the getter returns exactly what was stored. Check its runtime type
     * with instanceof before casting, because a wrong cast throws ClassCastException. The same
     * applies to every other Object field in this class.
     */
    private Object pregnantWomenDrugs;
    /**
     * This is a boxed Double, so a missing price is null and not 0.0. Arithmetic on it unboxes the
     * value and throws NullPointerException when it is null.
     */
    private Double price;
    private Object overdose;
    private Object ingredient;
    private Object taboo;
    private String coverImg;
    private String img;
    private Object storeUp;
    /**
     * The sale value is text, not a number, so it must be parsed before it is summed or ordered
     * numerically.
     */
    private String sale;
    private Object oldManDrugs;
    private String albumPics;
    private Object pharmacologyAndToxicology;
    private Object companyName;
    private Object childrenDrugs;
    private Object executiveStandard;
    private Object notice;
    private Object drugProperties;
    private Object pharmacokinetics;
    private Object reminder;
    private String skipUrl;
    private Object adaptationDisease;
    /**
     * This is a primitive int, so it reads 0 when it is never set.
     */
    private int serviceNumber;
    private String adverseReaction;

    public String getAdverseReaction() {
        return adverseReaction;
    }

    public void setAdverseReaction(String adverseReaction) {
        this.adverseReaction = adverseReaction;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(int serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getGenericName() {
        return genericName;
    }

    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    public Object getPregnantWomenDrugs() {
        return pregnantWomenDrugs;
    }

    public void setPregnantWomenDrugs(Object pregnantWomenDrugs) {
        this.pregnantWomenDrugs = pregnantWomenDrugs;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public Object getChildrenDrugs() {
        return childrenDrugs;
    }

    public void setChildrenDrugs(Object childrenDrugs) {
        this.childrenDrugs = childrenDrugs;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public Object getAdaptationDisease() {
        return adaptationDisease;
    }

    public void setAdaptationDisease(Object adaptationDisease) {
        this.adaptationDisease = adaptationDisease;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Object getPharmacokinetics() {
        return pharmacokinetics;
    }

    public void setPharmacokinetics(Object pharmacokinetics) {
        this.pharmacokinetics = pharmacokinetics;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Object getDrugInteractions() {
        return drugInteractions;
    }

    public void setDrugInteractions(Object drugInteractions) {
        this.drugInteractions = drugInteractions;
    }

    /**
     * The field is declared after its accessors, and Java resolves fields across the whole class
     * body, so its position changes nothing. With no initializer it starts as null, like the other
     * reference fields.
     */
    private Object drugInteractions;

    public Object getNotice() {
        return notice;
    }

    public void setNotice(Object notice) {
        this.notice = notice;
    }

    public Object getExecutiveStandard() {
        return executiveStandard;
    }

    public void setExecutiveStandard(Object executiveStandard) {
        this.executiveStandard = executiveStandard;
    }

    public Object getOldManDrugs() {
        return oldManDrugs;
    }

    public void setOldManDrugs(Object oldManDrugs) {
        this.oldManDrugs = oldManDrugs;
    }

    public Object getOverdose() {
        return overdose;
    }

    public void setOverdose(Object overdose) {
        this.overdose = overdose;
    }

    public Object getPharmacologyAndToxicology() {
        return pharmacologyAndToxicology;
    }

    public void setPharmacologyAndToxicology(Object pharmacologyAndToxicology) {
        this.pharmacologyAndToxicology = pharmacologyAndToxicology;
    }

    public Object getIngredient() {
        return ingredient;
    }

    public void setIngredient(Object ingredient) {
        this.ingredient = ingredient;
    }

    public String getAlbumPics() {
        return albumPics;
    }

    public void setAlbumPics(String albumPics) {
        this.albumPics = albumPics;
    }

    public Object getReminder() {
        return reminder;
    }

    public void setReminder(Object reminder) {
        this.reminder = reminder;
    }

    public Object getTaboo() {
        return taboo;
    }

    public void setTaboo(Object taboo) {
        this.taboo = taboo;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public Object getStoreUp() {
        return storeUp;
    }

    public void setStoreUp(Object storeUp) {
        this.storeUp = storeUp;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getDrugProperties() {
        return drugProperties;
    }

    public void setDrugProperties(Object drugProperties) {
        this.drugProperties = drugProperties;
    }
}
