package com.lorvedex.wms.bean.view;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 出库通知单信息展示视图
 */
@Entity
@Table(name="v_outstockdemandbillinfo")
public class OutstockBillDemandView implements Serializable {
	/**
	 * 序列化版本号
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 出库通知单ID
	 */
	private Integer outstockDemandBillId;
	/**
	 * 单号
	 */
	private String demandNo;
	/**
	 * 出库通知单的预约日期
	 */
	private Date appointmentDate;
	/**
	 * 计划出库通知单送达时间
	 */
	private Date planArrivalTime;
    /**
     * 销售订单号
     */
    private String orderNo;
    /**
     * 销售订单项号
     */
    private String itemNo;
    /**
     * 提货公司/小组
     */
    private String pickupCompany;
    /**
     * 车牌号
     */
    private String vehicleNo;
    /**
     * 提货人/联系人
     */
    private String pickupPerson;
    /**
     * 出库通知单状态
     */
    private Integer status;
    /**
     * 出库通知单的出库性质名称
     */
 	private String outstockNatureName;
    /**
     * 出库通知单的出库性质
     */
 	private Integer outstockNature;
 	/**
 	 * 出库通知单的需方商名称
 	 */
 	private String demanderName;
 	/**
 	 * 出库通知单的需方商编码
 	 */
 	private String demanderCode;
 	/**
 	 * 出库通知单的需方商ID
 	 */
 	private Integer demanderId;
 	/**
 	 * 出库组ID
 	 */
 	private Integer outstockGroup;
 	/**
 	 * 出库组名称
 	 */
 	private String outstockGroupName;
 	/**
 	 * 出库通知单的需方商状态
 	 */
 	private Integer demanderStatus;
 	/**
 	 * 出库通知单总数量
 	 */
    private Double totalQuantity;
    
    /**
     * 出库通知单总价格
     */
    private Double totalPrice;
	
    /**
     * 获取预约日期
     * @return Date 预约日期
     */
    @Temporal(TemporalType.TIMESTAMP)
	@Column(name = "appointmentDate", nullable = false)
	public Date getAppointmentDate() {
		// The @Id sits on a getter, so JPA uses property access for this class. Mapping
		// annotations only take effect on getters; on a field they would be ignored.
		return appointmentDate;
	}
    
    /**
     * 获取ID
     * @return Integer ID
     */
	@Id
    public Integer getOutstockDemandBillId() {
		// This is the view's key. Rows sharing an outstockDemandBillId are treated as one entity
		// instance, so the view must yield one row per notice.
		return outstockDemandBillId;
	}

	/**
	 * 设置ID
	 * @param outstockDemandBillId ID
	 */
	public void setOutstockDemandBillId(Integer outstockDemandBillId) {
		// This only sets the key in memory. Changing it on a managed instance changes the entity's
		// identity.
		this.outstockDemandBillId = outstockDemandBillId;
	}

	/**
	 * 设置预约日期
	 * @param appointmentDate 预约日期
	 */
	public void setAppointmentDate(Date appointmentDate) {
		// The date is kept as given with no copy, so the caller and this bean share one Date
		// object.
		this.appointmentDate=appointmentDate;
	}
	
	/**
	 * 获取出库通知单中的计划送达时间
	 * @return Date 计划送达时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "planArrivalTime", nullable = false)
	public Date getPlanArrivalTime() {
		// This column is mapped as a TIMESTAMP, so the time of day is kept as well as the date.
		return planArrivalTime;
	}

	/**
	 * 设置出库通知单中的计划送达时间值
	 * @param planArrivalTime 计划送达时间
	 */
	public void setPlanArrivalTime(Date planArrivalTime) {
		this.planArrivalTime=planArrivalTime;
		
	}

	/**
	 * 获取销售订单号
	 * @return String 销售订单号
	 */
	@Column(name = "orderNo", nullable = true, length=20)
    public String getOrderNo() {
		// This is the only string column here marked nullable. A notice may have no sales order
		// number.
		return orderNo;
	}

    /**
	 * 设置销售订单号
	 * @param orderNo 销售订单号
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo=orderNo;
	}
    /**
	 * 获取销售订单项号
	 * @return String 销售订单项号
	 */
	@Column(name = "itemNo", nullable = true, length=5)
    public String getItemNo() {
		// The column is declared with length 5, so an item number longer than five characters does
		// not fit the declared column.
		return itemNo;
	}

    /**
	 * 设置销售订单项号
	 * @param itemNo 销售订单项号
	 */
	public void setItemNo(String itemNo) {
		this.itemNo=itemNo;
	}
	
	/**
	 * 获取出库通知单中物流公司
	 * @return String 物流公司名称
	 */
	@Column(name = "pickupCompany", nullable = false, length=100)
	public String getPickupCompany() {
		// The name says company, but the other comments describe this field as the pickup company
		// or group.
		return pickupCompany;
	}

	/**
	 * 设置出库通知单中物流公司名称
	 * @param pickupCompany 物流公司名称
	 */
	public void setPickupCompany(String pickupCompany) {
		this.pickupCompany=pickupCompany;
	}

	/**
	 * 获取出库通知单中提货车牌号
	 * @return String 提货车牌号
	 */
	@Column(name = "vehicleNo", nullable = false, length=10)
    public String getVehicleNo() {
		// The column is declared with length 10.
		return vehicleNo;
	}

    /**
	 * 设置出库通知单中提货车牌号
	 * @param vehicleNo 提货车牌号
	 */
	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo=vehicleNo;
	}

	/**
	 * 获取出库通知单 提货人
	 * @return String 提货人
	 */
	@Column(name = "pickupPerson", nullable = false, length=20)
	public String getPickupPerson() {
		return pickupPerson;
	}

	/**
	 * 设置出库通知单提货人
	 * @param pickupPerson 提货人
	 */
	public void setPickupPerson(String pickupPerson) {
		this.pickupPerson=pickupPerson;
		
	}

	/**
	 * 获取订单状态码
	 * @return Integer 订单状态码
	 */
	@Column(name = "status", nullable = false)
	public Integer getStatus() {
		// This is a raw status code. No code in this class maps it to a name.
		return status;
	}

	/**
	 * 设置订单状态码
	 * @param status 订单状态码
	 */
	public void setStatus(Integer status) {
		this.status=status;
	}

	/**
	 * 获取订单出库性质名称
	 * @return String 订单出库性质名称
	 */
	@Column(name = "outstockNatureName", nullable = false, length=50)
	public String getOutstockNatureName() {
		// This is the display name that goes with outstockNature. The two are carried separately
		// and are not checked against each other.
		return outstockNatureName;
	}

	/**
	 * 设置订单出库性质名称
	 * @param outstockNatureName 订单出库性质名称
	 */
	public void setOutstockNatureName(String outstockNatureName) {
		this.outstockNatureName=outstockNatureName;
	}
	
	/**
	 * 获取需方商名称
	 * @return String 需方商名称
	 */
	@Column(name = "demanderName", nullable = false, length=50)
	public String getDemanderName() {
		return demanderName;
	}

	/**
	 * 设置需方商名称
	 * @param demanderName 需方商名称
	 */
	public void setDemanderName(String demanderName) {
		this.demanderName=demanderName;
	}
	
	/**
	 * 获取需方商编号
	 * @return String 需方商编号
	 */
	public String getDemanderCode() {
		// This getter has no @Column, so under property access it maps by default to a column
		// named after the property.
		return demanderCode;
	}

	/**
	 * 设置需方商编号
	 * @param demanderCode 需方商编号
	 */
	public void setDemanderCode(String demanderCode) {
		this.demanderCode=demanderCode;
	}
	
	/**
	 * 获取通知单号
	 * @return String 通知单号
	 */
	public String getDemandNo() {
		// This is the notice number that toString prints first.
		return demandNo;
	}

	/**
	 * 设置单号
	 * @param demandNo 通知单号
	 */
	public void setDemandNo(String demandNo) {
		this.demandNo=demandNo;
	}

	/**
	 * 获得需方商ID
	 * @return Integer 需方商ID
	 */
	public Integer getDemanderId() {
		return demanderId;
	}

	/**
	 * 设置需方商ID
	 * @param demanderId 需方商ID
	 */
	public void setDemanderId(Integer demanderId) {
		this.demanderId = demanderId;
	}

	/**
	 * 获得出库性质
	 * @return Integer 出库性质
	 */
	public Integer getOutstockNature() {
		// This is the numeric nature code. Its name is in outstockNatureName.
		return outstockNature;
	}

	/**
	 * 设置出库性质
	 * @param outstockNature 出库性质
	 */
	public void setOutstockNature(Integer outstockNature) {
		this.outstockNature = outstockNature;
	}
	
	/**
	 * 获得出库组信息
	 * @return Integer 出库组信息
	 */
	public Integer getOutstockGroup() {
		// This is the group's ID. The readable name is held in outstockGroupName.
		return outstockGroup;
	}
	
	/**
	 * 设置出库组
	 * @param outstockGroup 出库组
	 */
	public void setOutstockGroup(Integer outstockGroup) {
		this.outstockGroup=outstockGroup;
	}
	
	/**
	 * 获得出库组名称
	 * @return String 出库组名称
	 */
	public String getOutstockGroupName() {
		return outstockGroupName;
	}
	
	/**
	 * 设置出库组名称
	 * @param outstockGroupName 出库组名称
	 */
	public void setOutstockGroupName(String outstockGroupName) {
		this.outstockGroupName=outstockGroupName;
	}

	/**
	 * 获得需方商状态
	 * @return Integer 需方商状态
	 */
	public Integer getDemanderStatus() {
		return demanderStatus;
	}

	/**
	 * 设置需方商状态
	 * @param demanderStatus 需方商状态
	 */
	public void setDemanderStatus(Integer demanderStatus) {
		this.demanderStatus = demanderStatus;
	}

	/**
	 * This is the notice's total quantity as read from the view, held as a Double. It may be null,
	 * and callers should unbox it with care.
	 */
	public Double getTotalQuantity() {
		return totalQuantity;
	}

	public void setTotalQuantity(Double totalQuantity) {
		this.totalQuantity = totalQuantity;
	}

	/**
	 * This is the total price as read from the view. No code in this class relates it to
	 * totalQuantity.
	 */
	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}

	/**
	 * toString
	 */
	@Override
	public String toString() {
		// The output holds the notice number, dates, order, pickup and group details. IDs, status
		// codes and totals are left out. Fields that are null print as "null".
		return new StringBuilder("[demandNo=").append(demandNo)
				.append(",预约日期：").append(appointmentDate).append(", 计划出库时间：")
				.append(planArrivalTime).append(", 订单号：").append(orderNo)
				.append(", 项号：").append(itemNo).append(", 提货公司：")
				.append(pickupCompany).append(", ").append("车辆号码：")
				.append(vehicleNo).append(", 提货人：").append(pickupPerson)
				.append(", 出库性质：").append(outstockNatureName)
				.append(", 需方商：").append(demanderName).append(", 出库组：")
				.append(outstockGroupName).append("]").toString();
	}
}
